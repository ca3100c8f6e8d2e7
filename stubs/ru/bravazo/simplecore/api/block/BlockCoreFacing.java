// Stand-in for simplecore's BlockCoreFacing (library, not shipped).
package ru.bravazo.simplecore.api.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public abstract class BlockCoreFacing {
    /** Horizontal facing (0..3) from the entity's yaw: 0 south, 1 west, 2 north, 3 east. */
    public static int getFacingFromEntity(EntityLivingBase entity) {
        return MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
    }
}
