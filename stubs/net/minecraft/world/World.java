// Stand-in for Minecraft 1.7.10's World (host, not shipped).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.BlockSnapshot;

/** Blocks, metadata and tile entities in maps, and the entities; a view shares all of them. */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f;
    public final List<EntityPlayer> field_73010_i;
    public final List<TileEntity> field_147482_g;
    private final Map<Long, Block> blocks;
    private final Map<Long, Integer> metas;
    private final Map<Long, TileEntity> tiles;
    private final WorldInfo info;
    /** Forge: while true each block change is first recorded in capturedBlockSnapshots. */
    public boolean captureBlockSnapshots;
    public final List<BlockSnapshot> capturedBlockSnapshots = new ArrayList<>();

    /** A world of its own (remote: a client's). */
    public World(boolean remote) {
        field_72995_K = remote;
        field_72996_f = new ArrayList<>();
        field_73010_i = new ArrayList<>();
        field_147482_g = new ArrayList<>();
        blocks = new HashMap<>();
        metas = new HashMap<>();
        tiles = new HashMap<>();
        info = new WorldInfo();
    }

    /** A client world of its own (connected to a remote server). */
    public World() {
        this(true);
    }

    /** A view of another world (single player client): same blocks, tiles, entities and spawn. */
    public World(World viewOf, boolean remote) {
        field_72995_K = remote;
        field_72996_f = viewOf.field_72996_f;
        field_73010_i = viewOf.field_73010_i;
        field_147482_g = viewOf.field_147482_g;
        blocks = viewOf.blocks;
        metas = viewOf.metas;
        tiles = viewOf.tiles;
        info = viewOf.info;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block b = blocks.get(key(x, y, z));
        return b == null ? Blocks.field_150350_a : b;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer m = metas.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    /** Block and meta; a block providing a tile entity gets a new one unless the same block stays. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) {
            return false;
        }
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        if (captureBlockSnapshots) {
            capturedBlockSnapshots.add(new BlockSnapshot(this, x, y, z, old, func_72805_g(x, y, z), tiles.get(k)));
        }
        if (block == null || block == Blocks.field_150350_a) {
            blocks.remove(k);
            metas.remove(k);
        } else {
            blocks.put(k, block);
            metas.put(k, meta & 15);
        }
        if (old != block || tiles.get(k) == null) {
            func_147475_p(x, y, z);
            TileEntity te = block instanceof ITileEntityProvider ? ((ITileEntityProvider) block).func_149915_a(this, meta) : null;
            if (te != null) {
                func_147455_a(x, y, z, te);
            }
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (func_147439_a(x, y, z) == Blocks.field_150350_a) {
            return false;
        }
        metas.put(key(x, y, z), meta & 15);
        return true;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    /** Puts the tile entity at the position (replacing one there) and ties it to this world. */
    public void func_147455_a(int x, int y, int z, TileEntity te) {
        func_147475_p(x, y, z);
        if (te != null) {
            tiles.put(key(x, y, z), te);
            te.field_145850_b = this;
            te.field_145851_c = x;
            te.field_145848_d = y;
            te.field_145849_e = z;
            field_147482_g.add(te);
        }
    }

    public void func_147475_p(int x, int y, int z) {
        field_147482_g.remove(tiles.remove(key(x, y, z)));
    }

    /** The entity joins this world (a player also the player list). */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        return true;
    }

    public WorldInfo func_72912_H() {
        return info;
    }

    /** Particles are drawing: nothing. */
    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
    }

    /** Sounds: nothing. */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    /** One tick: the clock, each entity (dead ones leave), each tile entity still in place. */
    public void tick() {
        info.setWorldTotalTime(info.getWorldTotalTime() + 1);
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) {
                e.func_70071_h_();
            }
            if (e.field_70128_L) {
                field_72996_f.remove(e);
                field_73010_i.remove(e);
            }
        }
        for (TileEntity te : new ArrayList<>(field_147482_g)) {
            if (field_147482_g.contains(te)) {
                te.func_145845_h();
            }
        }
    }
}
