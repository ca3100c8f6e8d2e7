// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient (host, not shipped): the client's connection.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import net.minecraft.network.INetHandler;

import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
    /** What this client sent to a server outside this JVM (kept, not delivered). */
    public final List<FMLProxyPacket> sent = new ArrayList<>();
}
