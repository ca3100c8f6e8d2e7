// Stand-in for ticglib's EntityRegisterHelper (library, not shipped).
package ru.bravazo.ticglib.api.common.entity;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.entity.Entity;

/** Registers a mod's entities with consecutive ids and, on the client, their renderers. */
public class EntityRegisterHelper<M> {
    private final M modInstance;
    private int nextId;

    public EntityRegisterHelper(M modInstance) {
        this.modInstance = modInstance;
    }

    @SuppressWarnings("unchecked")
    public IHasRegistrationEntity registerEntity(IHasRegistrationEntity entity, boolean clientSide) {
        Class<? extends Entity> entityClass = entity instanceof IHasModelEntity
                ? ((IHasModelEntity<?>) entity).getEntityClass()
                : (Class<? extends Entity>) entity.getClass();
        EntityRegistry.registerModEntity(entityClass, entity.entityName(), nextId++, modInstance,
                entity.trackingRange(), entity.updateFrequency(), entity.sendsVelocityUpdates());
        if (clientSide && entity instanceof IHasModelEntity) {
            RenderingRegistry.registerEntityRenderingHandler(entityClass,
                    ((IHasModelEntity<?>) entity).getModelEntityClassRender());
        }
        return entity;
    }
}
