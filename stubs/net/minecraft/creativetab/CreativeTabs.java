// Stand-in for Minecraft 1.7.10's CreativeTabs (host, not shipped).
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }

    /** getTabLabel */
    public String func_78013_b() {
        return field_78034_o;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    /** getIconItemStack */
    public ItemStack func_151244_d() {
        return new ItemStack(func_78016_d(), 1, 0);
    }

    /** setNoTitle (the stand-in draws no tab titles) */
    public CreativeTabs func_78014_h() {
        return this;
    }

    /** Forge: whether the tab shows a search bar */
    public boolean hasSearchBar() {
        return false;
    }

    /** displayAllReleventItems: the sub-items of every registered item on this tab */
    public void func_78018_a(List list) {
        for (Item item : Item.field_150901_e) {
            if (item != null && item.func_77640_w() == this) {
                item.func_150895_a(item, this, list);
            }
        }
    }
}
