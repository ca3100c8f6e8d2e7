/*
 * Holds one Lootbox and copies its item stacks into inventory slots, tagging each stack with
 * "lootboxItem" set to its index. openLootBox picks one reward by weighted random choice over item
 * rarities and charges the player money unless the open is free. A per-player counter attribute
 * tracks opens toward a guaranteed free one. Statistics such as openings, the last opening time,
 * turnover and rare drops are updated here. The stats and the lootbox name are saved to NBT, and
 * on load the lootbox is looked up by that name again.
 */
package ru.bravazo.tools.common.tileentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.common.tileentity.component.lootbox.LootboxStats;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;
import ru.bravazo.tools.manager.lootbox.attribute.LootboxAttributeGuaranteedFreeOpen;

public class TileEntityLootboxForFree extends BaseTileEntity {

    protected final LootboxStats stats = new LootboxStats();

    public LootboxStats getStats() {
        return stats;
    }

    protected final LootboxAttributeGuaranteedFreeOpen freeOpen = new LootboxAttributeGuaranteedFreeOpen();

    public LootboxAttributeGuaranteedFreeOpen getFreeOpen() {
        return freeOpen;
    }

    /**
     * Starts as Lootbox.EMPTY; an empty lootbox puts nothing in the slots and saves no name.
     */
    protected Lootbox lootbox = Lootbox.EMPTY;

    public Lootbox getLootbox() {
        return lootbox;
    }

    public TileEntityLootboxForFree() {
        super("lootbox", 27, 64);
    }

    public void setLootbox(Lootbox lootbox) {
        this.lootbox = lootbox;

        if (lootbox.isEmpty()) {
            return;
        }

        // An all-in lootbox fills only slots 0 and 1 from its first two items, so it needs at
        // least two items or get(1) throws.
        if (lootbox.isAllIn()) {
            ItemStack itemStackLoot = lootbox.getItems().get(0).getItemStack();
            ItemStack itemStackLoot1 = lootbox.getItems().get(1).getItemStack();

            NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStackLoot);
            NBTTagCompound nbt1 = ItemStackHelper.getPreparedTagCompound(itemStackLoot1);

            nbt.func_74768_a("lootboxItem",0);
            nbt1.func_74768_a("lootboxItem",1);

            this.func_70299_a(0, itemStackLoot);
            this.func_70299_a(1, itemStackLoot1);
            return;
        }

        // Otherwise item i goes into slot i and carries the tag value i.
        for (int i = 0; i < lootbox.getItems().size(); i++) {
            ItemStack itemStackLoot = lootbox.getItems().get(i).getItemStack();

            NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStackLoot);

            nbt.func_74768_a("lootboxItem", i);

            this.func_70299_a(i, itemStackLoot);
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return false;
    }

    @Override
    protected void processCommonTick() {

    }

    @Override
    protected void processClientTick() {

    }

    public void openLootBox(EntityPlayer player) {
        // The method returns without a message when hasEmptyItems or hasNoEmptySlot is true.
        if (lootbox.hasEmptyItems(player) || lootbox.hasNoEmptySlot(player)) {
            return;
        }

        List<LootboxItem> shuffledItems = new ArrayList<>(lootbox.getItems());
        Collections.shuffle(shuffledItems);
        int totalWeight = shuffledItems.stream().mapToInt(LootboxItem::getRarity).sum();
        // Each item wins with probability rarity divided by the total, so a lower rarity is rarer;
        // with rarities 5, 15 and 80 in that order, a roll of 12 passes 5, stops under 20 and
        // gives the second item. A total of 0 makes nextInt throw.
        int roll = ThreadLocalRandom.current().nextInt(0, totalWeight);
        int cumulativeWeight = 0;

        for (LootboxItem lootboxItem : shuffledItems) {
            cumulativeWeight += lootboxItem.getRarity();

            if (roll >= cumulativeWeight) {
                // A roll at or above the running sum skips the item, and a roll below the total
                // always ends at some item, so each open gives exactly one reward.
                continue;
            }

            // Money is taken only when guaranteedFreeOpen is above 0 and the open is not free; a
            // failed charge sends a toast and returns before any reward or stats change.
            if (lootbox.getGuaranteedFreeOpen() > 0 && !isFreeOpen(player) && !SimpleCore.getInstance().getIntegrationManager().decrMoney(player, lootbox.getEconCost())) {
                MessageToast message = new MessageToast(EnumChatFormatting.BLACK + "У тебя недостаточно" , EnumChatFormatting.BLACK + "монет для покупки.", SimpleToast.Type.SUCCESS, SimpleToast.Icon.INFO, 2000);
                SimpleCore.getInstance().getNetworkManager().sendTo(message, (EntityPlayerMP) player);
                return;
            }

            lootbox.giveLootboxRewardToPlayer(lootbox, player, lootboxItem);

            // The counter changes only for a player who already has the attribute; with
            // guaranteedFreeOpen 10, nine paid opens take it from 0 to 9, the tenth open is free
            // and resets it to 0.
            if (freeOpen.hasAttribute(player, lootbox.getName())) {
                if (isFreeOpen(player)) {
                    if (freeOpen.hasAttribute(player, lootbox.getName())) {

                        freeOpen.setAttribute(player, 0, lootbox.getName());
                    }
                } else {
                    freeOpen.setAttribute(player, freeOpen.getAttribute(player, lootbox.getName()) + 1, lootbox.getName());
                }
            }

            stats.setOpening(stats.getOpening() + 1);
            stats.setLastOpening(System.currentTimeMillis());
            // Turnover grows by the econ cost on every successful open, whether or not money was
            // taken.
            stats.setTurnover(stats.getTurnover().add(lootbox.getEconCost()));

            // A reward with a rarity below 6 counts as a rare drop.
            if (lootboxItem.getRarity() < 6) {
                stats.setRareItem(stats.getRareItem() + 1);
            }
            playSound(player);
            break;
        }
    }

    private boolean isFreeOpen(EntityPlayer player) {
        // An open is free only for donate lootboxes whose counter has reached guaranteedFreeOpen
        // minus one.
        return lootbox.isDonate() && lootbox.getGuaranteedFreeOpen() > 0 && freeOpen.getAttribute(player, lootbox.getName()) >= lootbox.getGuaranteedFreeOpen() - 1;
    }

    private void playSound(EntityPlayer player) {
        float pitch = 1F;
        String sound = "simplecore:purchase_buy";

        // One roll in 100 plays the alternate sound at pitch 1; otherwise the pitch falls between
        // 0.8 and 1.0.
        if (field_145850_b.field_73012_v.nextInt(100) == 1) {
            sound = "simplecore:purchase_anime";
        } else {
            pitch = 0.8F + (field_145850_b.field_73012_v.nextFloat() * 0.2F);
        }

        this.field_145850_b.func_72956_a(player, sound, 0.7F, pitch);
    }

    @Override
    public int[] func_94128_d(int side) {
        // No slots are exposed to any side, and both insertion and extraction are refused.
        return new int[0];
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return false;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        this.stats.readFromNBT(nbt);

        if (nbt.func_74764_b("lootboxName")) {
            // A name with no matching lootbox falls back to EMPTY, and every load calls
            // setLootbox, which fills the slots again.
            setLootbox(SimpleTools.getInstance().getLootBoxManager().findLootbox(nbt.func_74779_i("lootboxName")).orElse(Lootbox.EMPTY));
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        this.stats.writeToNBT(nbt);

        // Nothing is written for an empty lootbox, so a loaded tile keeps its current lootbox,
        // which starts as EMPTY.
        if (!lootbox.isEmpty()) {
            nbt.func_74778_a("lootboxName", lootbox.getName());
        }
    }
}
