/*
 * Immutable entry in a lootbox's item list: an item name, how many are given and an integer
 * chance, set once in the constructor and read through getters.
 */
package ru.bravazo.tools.config.property;

import lombok.Getter;

@Getter
public class PropertyLootboxItem {

    protected String itemName;

    protected int itemCount;

    protected int chance;

    public PropertyLootboxItem(String itemName, int itemCount, int chance) {
        this.itemName = itemName;
        this.itemCount = itemCount;
        this.chance = chance;
    }
}
