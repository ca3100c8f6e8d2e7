// Stand-in for Minecraft 1.7.10's ItemBlock (host, not shipped).
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** Places the block next to the clicked face (or into a replaceable clicked block) where it can go, then onBlockPlacedBy. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.func_147439_a(x, y, z).func_149688_o().func_76222_j()) {
            x += side == 4 ? -1 : side == 5 ? 1 : 0;
            y += side == 0 ? -1 : side == 1 ? 1 : 0;
            z += side == 2 ? -1 : side == 3 ? 1 : 0;
        }
        // Does not run vanilla's canPlayerEdit check or its test for entities in the way.
        if (stack.field_77994_a <= 0 || y < 0 || y > 255 || !field_150939_a.func_149742_c(world, x, y, z)) {
            return false;
        }
        // Always places metadata 0 and plays no sound, unlike vanilla, which takes the metadata
        // from the item's damage.
        if (world.func_147465_d(x, y, z, field_150939_a, 0, 3)) {
            if (world.func_147439_a(x, y, z) == field_150939_a) {
                field_150939_a.func_149689_a(world, x, y, z, player, stack);
            }
            stack.field_77994_a--;
        }
        return true;
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    @Override
    public CreativeTabs func_77640_w() {
        return field_150939_a.func_149708_J();
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        field_150939_a.func_149666_a(item, tab, list);
    }
}
