// Stand-in for Minecraft 1.7.10's ModelRenderer (host, not shipped): holds boxes and pose, draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    private final int textureOffsetX;
    private final int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** Boxes as {x, y, z, width, height, depth, u, v}. */
    public final List<float[]> boxes = new ArrayList<>();

    public ModelRenderer(ModelBase model, int u, int v) {
        textureOffsetX = u;
        textureOffsetY = v;
        model.field_78092_r.add(this);
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        boxes.add(new float[]{x, y, z, width, height, depth, textureOffsetX, textureOffsetY});
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78785_a(float scale) {}
}
