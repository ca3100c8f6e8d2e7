// Stand-in for Minecraft 1.7.10's Entity (host, not shipped).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70143_R;
    public int field_70173_aa;
    private boolean sneaking;
    private final UUID uniqueId = UUID.randomUUID();

    /** Forge posts EntityConstructing at the end of this constructor (subclass fields are not set yet). */
    public Entity(World world) {
        field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public String func_70005_c_() {
        // Minecraft gives the entity's translated name here, while this stub gives the class's
        // simple name.
        return getClass().getSimpleName();
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneak) {
        sneaking = sneak;
    }

    public double distanceTo(Entity other) {
        double dx = other.field_70165_t - field_70165_t;
        double dy = other.field_70163_u - field_70163_u;
        double dz = other.field_70161_v - field_70161_v;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Damage from a source; a plain entity takes none. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** One tick of this entity (the world calls it). */
    public void func_70071_h_() {
        field_70173_aa++;
        if (field_70163_u < -64.0D) {
            func_70106_y();
        }
    }

    /** Moves by the motion with gravity and drag; lands on the first non-air block below. */
    protected void moveWithMotion() {
        // Minecraft's moveEntity collides the bounding box with blocks on every axis. This stub
        // checks only the single block column under the floored position, and only while falling,
        // so horizontal motion passes through blocks.
        field_70181_x -= 0.08D;
        double y = field_70163_u + field_70181_x;
        int bx = (int) Math.floor(field_70165_t), bz = (int) Math.floor(field_70161_v);
        field_70122_E = false;
        if (field_70181_x < 0 && field_70170_p != null) {
            for (int by = (int) Math.floor(field_70163_u - 1.0E-4D); by >= (int) Math.floor(y); by--) {
                if (field_70170_p.func_147439_a(bx, by, bz) != net.minecraft.init.Blocks.field_150350_a) {
                    y = by + 1;
                    field_70181_x = 0;
                    field_70122_E = true;
                    break;
                }
            }
        }
        if (field_70122_E) {
            field_70143_R = 0;
        } else if (y < field_70163_u) {
            field_70143_R += (float) (field_70163_u - y);
        }
        func_70107_b(field_70165_t + field_70159_w, y, field_70161_v + field_70179_y);
        double drag = field_70122_E ? 0.546D : 0.91D;
        field_70159_w *= drag;
        field_70179_y *= drag;
        field_70181_x *= 0.98D;
    }

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);
}
