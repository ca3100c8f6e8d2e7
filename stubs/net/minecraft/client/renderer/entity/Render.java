// Stand-in for Minecraft 1.7.10's Render (host, not shipped): binds textures, draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected RenderManager field_76990_c;
    protected float field_76989_e;

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    protected void func_110777_b(Entity entity) {
        func_110776_a(func_110775_a(entity));
    }

    /**
     * Skips when no client runs; Minecraft binds through the render manager's texture manager
     * instead.
     */
    protected void func_110776_a(ResourceLocation location) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.field_71446_o.func_110577_a(location);
    }

    public void func_76976_a(RenderManager manager) {
        field_76990_c = manager;
    }
}
