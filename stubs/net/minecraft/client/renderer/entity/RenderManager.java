// Stand-in for Minecraft 1.7.10's RenderManager (host, not shipped): the entity renderers and the view.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public final Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<>();
    /** The camera's yaw. */
    public float field_78735_i;

    /** The renderer registered for the entity's class or its nearest superclass. */
    public Render func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render render = field_78729_o.get(c);
            if (render != null) return render;
        }
        return null;
    }
}
