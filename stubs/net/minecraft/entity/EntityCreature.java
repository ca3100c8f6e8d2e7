// Stand-in for Minecraft 1.7.10's EntityCreature (host, not shipped).
package net.minecraft.entity;

import net.minecraft.world.World;

/** A creature; field_70789_a is the entity it attacks. */
public abstract class EntityCreature extends EntityLiving {
    public Entity field_70789_a;

    public EntityCreature(World world) {
        super(world);
    }
}
