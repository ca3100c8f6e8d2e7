// Stand-in for Minecraft 1.7.10's GameSettings (host, not shipped): plain settings.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    /** GUI scale, 0 = auto. */
    public int field_74335_Z;
}
