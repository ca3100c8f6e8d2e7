// Stand-in for Minecraft 1.7.10's ItemInWorldManager (host, not shipped).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;

/** What the server does when a player's client reports a block broken, a block used or an item used. */
public class ItemInWorldManager {
    public final EntityPlayerMP field_73090_b;

    public ItemInWorldManager(EntityPlayerMP player) {
        field_73090_b = player;
    }

    /** Breaks the block: BreakEvent first (cancelled: the block stays); true when it was removed. */
    public boolean func_73084_b(int x, int y, int z) {
        World w = field_73090_b.field_70170_p;
        Block block = w.func_147439_a(x, y, z);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, y, z, w, block, w.func_72805_g(x, y, z), field_73090_b);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        return w.func_147468_f(x, y, z);
    }

    /**
     * Right click on a block side: the block (func_149727_a, unless sneaking with an item) and else
     * the item's use on the block (func_77648_a). Blocks it places are checked with PlaceEvent; a
     * cancelled placement is undone and the stack gets its items back.
     */
    public boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        Block clicked = world.func_147439_a(x, y, z);
        if ((!player.func_70093_af() || stack == null)
                && clicked.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ)) {
            return true;
        }
        if (stack == null) {
            return false;
        }
        int size = stack.field_77994_a;
        world.captureBlockSnapshots = true;
        boolean used;
        try {
            used = stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
        } finally {
            world.captureBlockSnapshots = false;
        }
        List<BlockSnapshot> snapshots = new ArrayList<>(world.capturedBlockSnapshots);
        world.capturedBlockSnapshots.clear();
        if (!snapshots.isEmpty() && MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(snapshots.get(0), clicked, player))) {
            for (int i = snapshots.size() - 1; i >= 0; i--) {
                snapshots.get(i).restore();
            }
            stack.field_77994_a = size;
            return false;
        }
        if (stack.field_77994_a <= 0 && player.func_71045_bC() == stack) {
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
        }
        return used;
    }
}
