// Stand-in for FML 1.7.10's EntityRegistry (host, not shipped): mod entities are kept by name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.entity.Entity;

public class EntityRegistry {
    /** Registered mod entities by "modid.name". */
    public static final Map<String, EntityRegistration> entities = new LinkedHashMap<>();

    /** Registers for the mod whose handler runs now (FML's active mod), which must be the given one. */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
                                         int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // FML finds the container from the mod object itself and does not require that mod to be
        // the active one; this stub throws unless it is.
        ModContainer container = Loader.instance().activeModContainer();
        if (container == null || container.getMod() != mod) {
            throw new IllegalStateException("Entity " + entityName + " registered outside its mod's loading");
        }
        String name = container.getModId() + "." + entityName;
        entities.put(name, new EntityRegistration(entityClass, name, id, container.getModId(),
                trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    public static class EntityRegistration {
        public final Class<? extends Entity> entityClass;
        public final String name;
        public final int id;
        public final String modId;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(Class<? extends Entity> entityClass, String name, int id, String modId,
                           int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.modId = modId;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }
}
