// Stand-in for Minecraft 1.7.10's TileEntitySpecialRenderer (host, not shipped): draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /**
     * Minecraft binds through its dispatcher's texture manager, not the client.
     */
    protected void func_147499_a(ResourceLocation location) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.field_71446_o.func_110577_a(location);
    }
}
