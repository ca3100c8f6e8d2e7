// Stand-in for Minecraft 1.7.10's SoundHandler (host, not shipped): sounds play nothing.
package net.minecraft.client.audio;

public class SoundHandler {
}
