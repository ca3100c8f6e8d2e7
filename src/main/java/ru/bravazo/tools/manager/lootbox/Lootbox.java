/*
 * Holds one lootbox's settings copied from its config property plus its loaded items, and performs
 * the player-facing steps of an opening: refusing when there are no items or no free inventory
 * slot, giving a looted item, and broadcasting a congratulation for rare donate loot. Identity is
 * the name alone, so two instances built from different properties with the same name are equal.
 */
package ru.bravazo.tools.manager.lootbox;

import com.google.common.base.Objects;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.config.property.PropertyLootbox;
import ru.bravazo.tools.manager.network.MessageDonateLootboxCongrats;
import ru.bravazo.tools.utils.ItemStackUtils;

/**
 * Runtime form of a configured lootbox. Items are kept apart from the property and stay empty
 * until loadItems runs.
 */
public class Lootbox {
    /**
     * Property backing EMPTY: no items, zero cost, and a color that Color.decode can parse.
     */
    private static final PropertyLootbox EMPTY_PROPERTY = PropertyLootbox.builder()
            .name("empty")
            .allIn(false)
            .color("#343434")
            .econCost(BigDecimal.ZERO)
            .items(Collections.emptyList())
            .donate(false)
            .build();
    /**
     * Shared placeholder that reports empty even if loadItems is called on it.
     */
    public static final Lootbox EMPTY = new Lootbox(EMPTY_PROPERTY) {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    private final String name;
    private final Color color;
    private final boolean allIn;
    private final boolean donate;
    private final boolean bonus;
    private final int guaranteedFreeOpen;
    private final int guaranteedRareItem;
    private final BigDecimal econCost;
    /**
     * Not final, since loadItems replaces the whole list rather than filling it.
     */
    private List<LootboxItem> items = new ArrayList<>();
    private final PropertyLootbox property;


    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }

    public boolean isAllIn() {
        return allIn;
    }

    public boolean isDonate() {
        return donate;
    }

    public boolean isBonus() {
        return bonus;
    }

    public int getGuaranteedFreeOpen() {
        return guaranteedFreeOpen;
    }

    public int getGuaranteedRareItem() {
        return guaranteedRareItem;
    }

    public BigDecimal getEconCost() {
        return econCost;
    }

    public List<LootboxItem> getItems() {
        return items;
    }

    public PropertyLootbox getProperty() {
        return property;
    }

    public Lootbox(PropertyLootbox property) {
        this.property = property;
        this.name = property.getName();
        // Color.decode throws NumberFormatException when the configured color is not a number
        // string such as #343434.
        this.color = Color.decode(property.getColor());
        this.donate = property.isDonate();
        this.bonus = property.isBonus();
        this.econCost = property.getEconCost();
        this.allIn = property.isAllIn();
        this.guaranteedFreeOpen = property.getGuaranteedFreeOpen();
        this.guaranteedRareItem = property.getGuaranteedRareItem();
    }

    public void loadItems() {
        // Items are ordered by rarity value, highest first: rarities 1, 5 and 3 become 5, 3, 1.
        // Calling again rebuilds the list from the property.
        items = property.getItems().stream()
                .map(LootboxItem::new)
                .sorted(Comparator.comparingInt(LootboxItem::getRarity).reversed())
                .collect(Collectors.toList());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean hasEmptyItems(EntityPlayer player) {
        // Returns true, after telling the player in chat, when the box has no items.
        if (isEmpty()) {
            player.func_145747_a(new ChatComponentText("Lootbox is empty."));
            return true;
        }
        return false;
    }

    public boolean hasEconCost() {
        // Strictly positive: a cost of zero counts as no cost.
        return econCost.compareTo(BigDecimal.ZERO) > 0;
    }

    public boolean hasNoEmptySlot(EntityPlayer player) {
        // Sends a two-line toast when the inventory has no empty slot; the cast requires a
        // server-side player.
        if (!InventoryUtils.hasEmptySlots(player)) {
            MessageToast message = new MessageToast(EnumChatFormatting.BLACK + "У тебя недостаточно", EnumChatFormatting.BLACK + "места в инвентаре.", SimpleToast.Type.SUCCESS, SimpleToast.Icon.INFO, 2000);
            SimpleCore.getInstance().getNetworkManager().sendTo(message, (EntityPlayerMP) player);
            return true;
        }
        return false;
    }

    public void giveLootboxRewardToPlayer(Lootbox lootbox, EntityPlayer player, LootboxItem lootboxItem) {
        ItemStack itemStackLooted = lootboxItem.getItemStack();
        ItemStackUtils.sendStatusMessage(itemStackLooted, lootboxItem.getCount(), lootboxItem.getRarity(), player);
        InventoryUtils.addItemToPlayer(player, itemStackLooted);

        // Only donate boxes broadcast, and only for rarity values below 6: a rarity of 5 is
        // announced to all players, 6 is not. The stack size is set to the configured count after
        // the stack was passed to addItemToPlayer, so the announcement carries the configured
        // amount.
        if (lootbox.isDonate() && lootboxItem.getRarity() < 6) {
            itemStackLooted.field_77994_a = lootboxItem.getCount();
            sendDonateBoxCongrats(player, itemStackLooted, lootbox, lootboxItem.getRarity());
        }
    }

    private void sendDonateBoxCongrats(EntityPlayer player, ItemStack itemStackLooted, Lootbox lootbox, int rarity) {
        SimpleTools.getInstance().getNetworkManager().sendToAll(new MessageDonateLootboxCongrats(player, itemStackLooted, lootbox, rarity));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Lootbox) {
            Lootbox lootbox = (Lootbox) obj;
            // Comparison is case-sensitive, unlike the case-insensitive lookup in
            // LootboxManager.findLootbox.
            return lootbox.name.equals(this.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent.
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "Lootbox(name=" + this.getName() + ", color=" + this.getColor() + ", allIn=" + this.isAllIn() + ", donate=" + this.isDonate() + ", bonus=" + this.isBonus() + ", guaranteedFreeOpen=" + this.getGuaranteedFreeOpen() + ", guaranteedRareItem=" + this.getGuaranteedRareItem() + ", econCost=" + this.getEconCost() + ", items=" + this.getItems() + ", property=" + this.getProperty() + ")";
    }

}
