/*
 * Creative-mode tab that lists the mod's blocks and items, with the recipe-maker item as its icon
 * and no search bar. It holds no references of its own: every call reads the live registry and
 * lootbox manager through the SimpleTools singleton. When the tab is filled, the target list is
 * saved in a field so that the addItem/addBlock helpers append to it in the order set by
 * func_78018_a.
 */
package ru.bravazo.tools;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.utils.ItemStackUtils;

public class SimpleToolsTab extends CreativeTabs {
    /**
     * Target list saved by func_78018_a; addItem and addBlock write into it, so they only work
     * after that method has set it.
     */
    protected List<?> list;

    public SimpleToolsTab() {
        super(SimpleToolsEnvironment.MOD_ID);
        func_78014_h();
    }

    @Override
    public ItemStack func_151244_d() {
        // Builds the icon stack from the registry on each call instead of at construction, because
        // the tab itself is created in a static field of SimpleTools before any item is
        // registered.
        return new ItemStack(SimpleTools.getInstance().getRegistry().getItemRecipeMaker());
    }

    @Override
    public Item func_78016_d() {
        return func_151244_d().func_77973_b();
    }

    @Override
    public boolean hasSearchBar() {
        return false;
    }

    @Override
    public void func_78018_a(List paramList) {
        // Entries are appended in this order: consumer blocks, lootbox blocks, lootbox items, then
        // the plain items.
        list = paramList;
        SimpleToolsRegistry registry = SimpleTools.getInstance().getRegistry();
        addBlock(registry.getBlockEventConsumer());
        addBlock(registry.getBlockEventConsumerHologram());
        addBlockLootBox();
        addItemLootbox();
        addItem(registry.getItemRecipeMaker());
        addItem(registry.getItemEventIngredient());
    }

    /**
     * Lootboxes named with the "econ_" prefix are listed as blocks, found by registry name; for a
     * lootbox "econ_gold" the lookup key is "simpletools:lootbox_econ_gold". addItemLootbox takes
     * every other lootbox.
     */
    private void addBlockLootBox() {
        for (Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes()) {
            if (lootbox.getName().startsWith("econ_")) {
                addBlock(Block.func_149634_a(ItemStackUtils.findItemStackInRegistryUnsafe(SimpleToolsEnvironment.TEXTURE_PATH + "lootbox_" + lootbox.getName()).func_77973_b()));
            }
        }
    }

    private void addItemLootbox() {
        for (Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes()) {
            if (!lootbox.getName().startsWith("econ_")) {
                addItem(ItemStackUtils.findItemStackInRegistryUnsafe(SimpleToolsEnvironment.TEXTURE_PATH + "lootbox_" + lootbox.getName()).func_77973_b());
            }
        }
    }

    public void addItem(Item item) {
        item.func_150895_a(item, this, list);
    }

    /**
     * Wraps the block in an ItemStack only to obtain its item form, which is then passed to the
     * block's own list-filling method.
     */
    public void addBlock(Block block) {
        ItemStack stack = new ItemStack(block);
        block.func_149666_a(stack.func_77973_b(), this, list);
    }
}
