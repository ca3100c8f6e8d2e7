// Stand-in for Minecraft 1.7.10's OpenGlHelper (host, not shipped): GL calls do nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {}
}
