// Stand-in for ticglib's EntitiesUtils (library, not shipped).
package ru.bravazo.ticglib.api.utils.helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public final class EntitiesUtils {
    private EntitiesUtils() {
    }

    /** The world's entities of the given type whose position lies in the box (edges included). */
    public static <T extends Entity> List<T> findNearbyEntities(World world, Class<T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Object object : world.field_72996_f) {
            if (type.isInstance(object)) {
                Entity entity = (Entity) object;
                if (entity.field_70165_t >= box.field_72340_a && entity.field_70165_t <= box.field_72336_d
                        && entity.field_70163_u >= box.field_72338_b && entity.field_70163_u <= box.field_72337_e
                        && entity.field_70161_v >= box.field_72339_c && entity.field_70161_v <= box.field_72334_f) {
                    found.add(type.cast(entity));
                }
            }
        }
        return found;
    }
}
