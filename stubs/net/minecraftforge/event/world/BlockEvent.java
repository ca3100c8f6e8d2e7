// Stand-in for Forge 1.7.10's BlockEvent (host, not shipped).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

public class BlockEvent extends Event {
    public final int x, y, z;
    public final World world;
    public final Block block;
    public final int blockMetadata;

    public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
        this.blockMetadata = blockMetadata;
    }

    /** Posted before a player breaks a block; cancelling keeps the block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        /**
         * Forge's BreakEvent also carries the experience the block will drop, readable and
         * settable; this stub keeps none.
         */
        public BreakEvent(int x, int y, int z, World world, Block block, int meta, EntityPlayer player) {
            super(x, y, z, world, block, meta);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }
    }

    /** Posted after a player placed a block; cancelling undoes the placement. */
    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;
        public final ItemStack itemInHand;
        public final BlockSnapshot blockSnapshot;
        public final Block placedBlock;
        public final Block placedAgainst;

        public PlaceEvent(BlockSnapshot snapshot, Block placedAgainst, EntityPlayer player) {
            super(snapshot.x, snapshot.y, snapshot.z, snapshot.world, snapshot.getCurrentBlock(),
                    snapshot.world.func_72805_g(snapshot.x, snapshot.y, snapshot.z));
            this.player = player;
            this.itemInHand = player.func_71045_bC();
            this.blockSnapshot = snapshot;
            this.placedBlock = block;
            this.placedAgainst = placedAgainst;
        }
    }
}
