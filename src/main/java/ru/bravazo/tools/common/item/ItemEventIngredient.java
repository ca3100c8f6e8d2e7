/*
 * Event ingredient item with one variant per IngredientType, chosen by the stack's func_77960_j
 * value, which indexes the enum by ordinal. That index selects the unlocalized name, icon,
 * creative-tab entry and tooltip. Using the item spawns an EntitySnowman for value 0 and an
 * EntityPenguin for any other value, under the checks in func_77659_a.
 */
package ru.bravazo.tools.common.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.common.entity.EntityPenguin;
import ru.bravazo.tools.common.entity.EntitySnowman;

public class ItemEventIngredient extends ItemMods {
    /**
     * One icon per enum constant; the array length also sets how many variants the creative tab
     * lists.
     */
    private final IIcon[] icons = new IIcon[IngredientType.values().length];

    public ItemEventIngredient() {
        super("event_ingredient");
        this.func_77627_a(true);
    }

    public ItemStack func_77659_a(ItemStack stack, @NotNull World world, @NotNull EntityPlayer player) {
        // Spawning happens only when player.field_71075_bZ.field_75098_d is true and
        // world.field_72995_K is false; the stack is returned unchanged either way.
        if (player.field_71075_bZ.field_75098_d) {
            if (!world.field_72995_K) {
                if (stack.func_77960_j() == 0) {
                    EntitySnowman entitySnowman = new EntitySnowman(world);
                    entitySnowman.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                    world.func_72838_d(entitySnowman);
                } else {
                    EntityPenguin entityPenguin = new EntityPenguin(world);
                    entityPenguin.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                    world.func_72838_d(entityPenguin);
                }
            }
        }
        return stack;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Example: value 1 maps to SUGAR_COOKIE, giving sugar_cookie_event.
        return getIngredientType(stack.func_77960_j()).name().toLowerCase() + "_event";
    }

    public IIcon func_77617_a(int itemDamage) {
        return this.icons[itemDamage];
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < this.icons.length; ++i) {
            // Example: value 0 registers simpletools:event/gingerbread_event.
            this.icons[i] = iconRegister.func_94245_a("simpletools:event/" + getIngredientType(i).name().toLowerCase() + "_event");
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        for (int i = 0; i < this.icons.length; ++i) {
            itemList.add(new ItemStack(this, 1, i));
        }
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List tooltip, boolean advanced) {
        // Value 0 says the sweet is worth 1 point; any other value says 5 points.
        if (itemStack.func_77960_j() == 0) {
            StringUtils.addSpecialTooltip(tooltip, "Можно получить и сдать на /warp newyear",
                    "Сладость полученная при участии в ивенте, даёт 1 очко.", 45);
        } else
            StringUtils.addSpecialTooltip(tooltip, "Можно получить и сдать на /warp newyear",
                    "Сладость полученная при участии в ивенте, даёт 5 очков.", 45);
    }

    public IngredientType getIngredientType(ItemStack itemStack) {
        return getIngredientType(itemStack.func_77960_j());
    }

    public IngredientType getIngredientType(int itemDamage) {
        // itemDamage must be 0 or 1; anything outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return IngredientType.values()[itemDamage];
    }

    public enum IngredientType {
        GINGERBREAD,
        SUGAR_COOKIE
    }
}
