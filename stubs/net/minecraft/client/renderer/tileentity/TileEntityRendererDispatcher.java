// Stand-in for Minecraft 1.7.10's TileEntityRendererDispatcher (host, not shipped): the tile renderers.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_147559_m = new HashMap<>();

    /** The renderer bound to the tile's class or its nearest superclass. */
    public TileEntitySpecialRenderer func_147547_b(TileEntity tile) {
        for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass()) {
            TileEntitySpecialRenderer renderer = field_147559_m.get(c);
            if (renderer != null) return renderer;
        }
        return null;
    }
}
