// Stand-in for Minecraft 1.7.10's INetHandler (host, not shipped).
package net.minecraft.network;

/** One end of a connection. */
public interface INetHandler {
}
