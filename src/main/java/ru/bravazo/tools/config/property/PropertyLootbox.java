/*
 * Mutable description of one lootbox: name, colour, three flags, two guarantee counters, an
 * economy cost and its item list. It can be created empty and filled through setters, or built
 * from all nine values at once. The nested builder also works this way, forwarding its fields to
 * the full constructor. SimpleToolsConfig keeps a list of these as its cases.
 */
package ru.bravazo.tools.config.property;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
public class PropertyLootbox {

    private String name;

    private String color;

    private boolean allIn;

    private boolean donate;

    private boolean bonus;

    private int guaranteedFreeOpen;

    private int guaranteedRareItem;

    /**
     * Has no default, so a lootbox made with the empty constructor has a null cost until one is
     * set.
     */
    private BigDecimal econCost;

    /**
     * The empty list applies only to the no-argument constructor; the full constructor replaces it
     * with whatever list is passed, including null.
     */
    private List<PropertyLootboxItem> items = new ArrayList<>();

    public PropertyLootbox() {

    }

    public PropertyLootbox(String name, String color, boolean allIn, boolean donate, boolean bonus, int guaranteedFreeOpen, int guaranteedRareItem, BigDecimal econCost, List<PropertyLootboxItem> items) {
        this.name = name;
        this.color = color;
        this.allIn = allIn;
        this.donate = donate;
        this.bonus = bonus;
        this.guaranteedFreeOpen = guaranteedFreeOpen;
        this.guaranteedRareItem = guaranteedRareItem;
        this.econCost = econCost;
        // The list is stored as passed, not copied, so later changes to the caller's list show up
        // in this lootbox.
        this.items = items;
    }

    public static PropertyLootboxBuilder builder() {
        return new PropertyLootboxBuilder();
    }

    @NoArgsConstructor
    @ToString
    public static class PropertyLootboxBuilder {
        private String name;
        private String color;
        private boolean allIn;
        private boolean donate;
        private boolean bonus;
        private int guaranteedFreeOpen;
        private int guaranteedRareItem;
        private BigDecimal econCost;
        /**
         * Unlike the outer field this has no default, so items stays null unless items() is called
         * before build.
         */
        private List<PropertyLootboxItem> items;

        public PropertyLootboxBuilder name(String name) {
            this.name = name;
            return this;
        }

        public PropertyLootboxBuilder color(String color) {
            this.color = color;
            return this;
        }

        public PropertyLootboxBuilder allIn(boolean allIn) {
            this.allIn = allIn;
            return this;
        }

        public PropertyLootboxBuilder donate(boolean donate) {
            this.donate = donate;
            return this;
        }

        public PropertyLootboxBuilder bonus(boolean bonus) {
            this.bonus = bonus;
            return this;
        }

        public PropertyLootboxBuilder guaranteedFreeOpen(int freeOpen) {
            this.guaranteedFreeOpen = freeOpen;
            return this;
        }

        public PropertyLootboxBuilder guaranteedRareItem(int rareItem) {
            this.guaranteedRareItem = rareItem;
            return this;
        }

        public PropertyLootboxBuilder econCost(BigDecimal econCost) {
            this.econCost = econCost;
            return this;
        }

        public PropertyLootboxBuilder items(List<PropertyLootboxItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Arguments follow constructor order; unset booleans are false, ints 0 and references
         * null. Each call returns a new lootbox, but all of them share the same items list.
         */
        public PropertyLootbox build() {
            return new PropertyLootbox(name, color, allIn, donate, bonus, guaranteedFreeOpen, guaranteedRareItem, econCost, items);
        }
    }

}
