// Stand-in for Minecraft 1.7.10's IIcon (host, not shipped).
package net.minecraft.util;

/** A texture region; the stand-in draws nothing, so it has no members. */
public interface IIcon {
}
