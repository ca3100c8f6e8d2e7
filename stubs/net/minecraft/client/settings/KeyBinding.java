// Stand-in for Minecraft 1.7.10's KeyBinding (host, not shipped).
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
