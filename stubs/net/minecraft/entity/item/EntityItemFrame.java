// Stand-in for Minecraft 1.7.10's EntityItemFrame (host, not shipped).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item frame hanging on the block side at (x, y, z), facing direction 0-3; it shows one item. */
public class EntityItemFrame extends Entity {
    private ItemStack displayed;

    public EntityItemFrame(World world, int x, int y, int z, int direction) {
        super(world);
        func_70105_a(0.5F, 0.5F);
        func_70107_b(x + 0.5D, y + 0.25D, z + 0.5D);
    }

    public ItemStack func_82335_i() {
        return displayed;
    }

    public void func_82334_a(ItemStack stack) {
        displayed = stack == null ? null : stack.func_77946_l();
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }
}
