// Stand-in for Minecraft 1.7.10's PlayerCapabilities (host, not shipped).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** Creative mode: plain state that the game mode (a test) sets. */
    public boolean field_75098_d;
}
