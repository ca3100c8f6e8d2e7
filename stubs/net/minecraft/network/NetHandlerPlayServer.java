// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer (host, not shipped).
package net.minecraft.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** The server's end of a player's connection. */
public class NetHandlerPlayServer implements INetHandler {
    public final MinecraftServer server;
    /** The player of this connection (the new one after a respawn). */
    public EntityPlayerMP field_147369_b;
    /** What was sent to this player's client when that client is not in this JVM (kept, not delivered; any thread may send). */
    public final List<FMLProxyPacket> sent = new CopyOnWriteArrayList<>();

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.server = server;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }
}
