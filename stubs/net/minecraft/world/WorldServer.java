// Stand-in for Minecraft 1.7.10's WorldServer (host, not shipped).
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/** A server world (dimension) with its own blocks, tile entities and entities. */
public class WorldServer extends World {
    public final MinecraftServer server;
    public final int dimension;

    public WorldServer(MinecraftServer server, int dimension) {
        super(false);
        this.server = server;
        this.dimension = dimension;
    }
}
