// Stand-in for ticglib's IHasModelEntity (library, not shipped).
package ru.bravazo.ticglib.api.common.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

/** An entity with its class and, on the client, its renderer. */
public interface IHasModelEntity<T extends Entity> {
    Class<T> getEntityClass();

    @SideOnly(Side.CLIENT)
    Render getModelEntityClassRender();
}
