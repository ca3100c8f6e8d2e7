// Stand-in for Minecraft 1.7.10's RenderItem (host, not shipped): only its depth is kept.
package net.minecraft.client.renderer.entity;

public class RenderItem {
    public float field_77023_b;
}
