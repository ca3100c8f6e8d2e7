/*
 * Item for one configured Lootbox. Plain use opens a GUI that shows the loot through
 * InventoryLootbox and ContainerLootbox, while use with func_70093_af true rolls one reward and
 * consumes one box. Donate, non-bonus boxes are bound to a player by a UUID string written into
 * the stack's tag when the GUI opens. A per-player attribute kept under the lootbox name drives
 * the guaranteed-rare rule, and openCase updates it after each reward.
 */
package ru.bravazo.tools.common.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bravazo.simplecore.api.renderer.item.IHasItemRendererModel;
import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.mod.common.item.ItemWithInventory;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.GuiContainerLootbox;
import ru.bravazo.tools.client.render.item.RenderItemLootBox;
import ru.bravazo.tools.common.inventory.InventoryLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerLootbox;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;
import ru.bravazo.tools.manager.lootbox.attribute.LootboxAttributeGuaranteedRareItem;

public class ItemLootbox extends ItemWithInventory<InventoryLootbox, ContainerLootbox, GuiContainerLootbox>
        implements IHasItemRendererModel<RenderItemLootBox> {

    protected final Lootbox lootbox;

    public Lootbox getLootbox() {
        return lootbox;
    }

    /**
     * Read and written per player under the lootbox name; openCase uses the value as a count of
     * opens.
     */
    protected final LootboxAttributeGuaranteedRareItem rareItem = new LootboxAttributeGuaranteedRareItem();

    public LootboxAttributeGuaranteedRareItem getRareItem() {
        return rareItem;
    }

    public ItemLootbox(Lootbox lootbox) {
        super("lootbox_" + lootbox.getName());
        this.lootbox = lootbox;
        this.func_77625_d(64);
        this.func_77637_a(SimpleTools.getCreativeTab());
        this.func_111206_d("simpletools:lootbox_default");
    }

    @Override
    @Nullable
    public InventoryLootbox getInventory(EntityPlayer player) {
        ItemStack itemStackInHand = player.func_70694_bm();

        // Each call builds a fresh 27-slot inventory from the held stack; the result is null when
        // the hand is empty or holds another item.
        return itemStackInHand != null && itemStackInHand.func_77973_b() instanceof ItemLootbox ? new InventoryLootbox(27, player.field_71071_by, itemStackInHand) : null;
    }

    @Override
    @Nullable
    public ContainerLootbox getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        InventoryLootbox inventory = getInventory(player);
        return inventory != null ? new ContainerLootbox(inventory) : null;
    }

    @Nullable
    @Override
    public GuiContainerLootbox getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        ContainerLootbox container = getContainer(player, world, posX, posY, posZ);
        if (container != null) {
            return new GuiContainerLootbox(container);
        }
        return null;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {

        // Runs only when world.field_72995_K is false. If func_70093_af is false the GUI opens;
        // otherwise openCase runs after the owner check, and the container is synced either way.
        if (!world.field_72995_K) {
            if (!player.func_70093_af()) {
                this.openGui(SimpleTools.getInstance(), player, itemStack, world);
            } else {
                if (checkUniquePlayerLootbox(player, itemStack)) {
                    openCase(player);
                }
            }
            ContainerUtils.sendInventoryContainer(player);
        }
        return itemStack;
    }

    @Override
    public void openGui(Object modInstance, EntityPlayer player, ItemStack itemStack, World world) {
        if (!world.field_72995_K) {
            if (!itemStack.func_77942_o()) {
                itemStack.func_77982_d(new NBTTagCompound());
            }
            // The UUID is written only when the tag lacks it, so the first player to open a
            // donate, non-bonus box becomes its owner; other boxes get the lootbox name, which the
            // owner check never compares.
            if (!itemStack.func_77978_p().func_74764_b("UUID"))
                if (lootbox.isDonate() && !lootbox.isBonus()) {
                    itemStack.func_77978_p().func_74778_a("UUID", player.func_110124_au().toString());
                } else {
                    itemStack.func_77978_p().func_74778_a("UUID", lootbox.getName());
                }
            itemStack.field_77992_b = 5;
            // The owner check runs after stamping, so a stack already stamped for another player
            // stops here.
            if (!checkUniquePlayerLootbox(player, itemStack)) {
                return;
            }
            ContainerUtils.sendInventoryContainer(player);
            super.openGui(modInstance, player, world, MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v));
        }
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List tooltip, boolean advanced) {

        if (!lootbox.isDonate() && lootbox.isBonus()) {
            StringUtils.addSpecialTooltip(tooltip, "§9Этот кейс можно получить за онлайн", "Нажмите §eESC§7 для большей информации", 45);
        }
    }

    public void openCase(EntityPlayer player) {

        // When either check returns true, no reward is given and the box is kept.
        if (lootbox.hasEmptyItems(player) || lootbox.hasNoEmptySlot(player)) {
            return;
        }

        List<LootboxItem> shuffledItems = new ArrayList<>(lootbox.getItems());
        Collections.shuffle(shuffledItems);
        // Entries with rarity below 6 count as rare; rarity is also the weight, so they are the
        // least likely in the roll.
        List<LootboxItem> rareItems = shuffledItems.stream().filter(item -> item.getRarity() < 6).collect(Collectors.toList());
        int totalWeight = shuffledItems.stream().mapToInt(LootboxItem::getRarity).sum();
        // Weighted pick: roll lies in [0, totalWeight), and the first entry whose running sum
        // exceeds it wins. Example: shuffled rarities 10, 3, 1 give a total of 14; roll 12 passes
        // 10 and stops at 13, picking the second entry.
        int roll = ThreadLocalRandom.current().nextInt(0, totalWeight);

        int cumulativeWeight = 0;

        // Once the guarantee threshold is reached, the reward is picked uniformly from the rare
        // entries instead, when the box has any.
        if (!isRareOpen(player) || rareItems.isEmpty()) {
            for (LootboxItem lootboxItem : shuffledItems) {
                cumulativeWeight += lootboxItem.getRarity();
                if (roll < cumulativeWeight) {
                    lootbox.giveLootboxRewardToPlayer(lootbox, player, lootboxItem);
                    break;
                }
            }
        } else {
            LootboxItem lootboxItem = rareItems.get(player.field_70170_p.field_73012_v.nextInt(rareItems.size()));
            lootbox.giveLootboxRewardToPlayer(lootbox, player, lootboxItem);
        }

        // isRareOpen is evaluated again before the counter changes. The counter resets to 0 after
        // a guaranteed reward and otherwise grows by 1.
        if (rareItem.hasAttribute(player, lootbox.getName())) {
            // The counter changes only when hasAttribute is true. Example with guarantee 10:
            // counter values 0 to 8 give weighted rolls and count up, and at 9 a rare pick is made
            // and the counter resets to 0. A box with no rare entries still resets here.
            if (!isRareOpen(player)) {
                rareItem.setAttribute(player, rareItem.getAttribute(player, lootbox.getName()) + 1.0, lootbox.getName());
            } else {
                rareItem.setAttribute(player, 0.0, lootbox.getName());
            }
        }

        // The box is removed only after the reward: one item is taken from the slot at
        // player.field_71071_by.field_70461_c.
        player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
    }

    private boolean isRareOpen(EntityPlayer player) {
        // Example: a guarantee of 10 turns true once the counter reaches 9. A value of 0 or below
        // never does, and neither do all-in, bonus or non-donate boxes.
        return lootbox.isDonate()
                && !lootbox.isAllIn()
                && !lootbox.isBonus()
                && (lootbox.getGuaranteedRareItem() > 0
                && rareItem.getAttribute(player, lootbox.getName()) >= lootbox.getGuaranteedRareItem() - 1);
    }

    private boolean checkUniquePlayerLootbox(EntityPlayer player, ItemStack itemStack) {
        // Only donate, non-bonus boxes are checked, and a stack with no tag passes. Otherwise the
        // tag's UUID string must equal the player's, or the player gets an error message and
        // false.
        if (lootbox.isDonate() && !lootbox.isBonus()) {
            if (itemStack.func_77978_p() != null) {
                if (!player.func_110124_au().toString().equals(itemStack.func_77978_p().func_74779_i("UUID"))) {
                    ChatHelper.sendMessage(player, MessageType.ERROR, "Этот кейс принадлежит другому игроку. Вы не можете его открыть");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    @NotNull
    public Class<RenderItemLootBox> getSpecialRendererClass() {
        return RenderItemLootBox.class;
    }

    @Override
    public RenderItemLootBox createSpecialRenderer() {
        return new RenderItemLootBox(lootbox);
    }

    @Override
    @NotNull
    public String getModelName() {
        return lootbox.isDonate() ? "lootbox_base_donate" : "lootbox_base";
    }
}
