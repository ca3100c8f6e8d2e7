// Stand-in for Minecraft 1.7.10's TileEntity (host, not shipped).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<>();

    static {
        // Only the chest is registered in this stub; Minecraft registers every vanilla tile entity
        // here.
        func_145826_a(TileEntityChest.class, "Chest");
    }

    /** worldObj */
    public World field_145850_b;
    /** xCoord, yCoord, zCoord */
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    /** blockMetadata (-1 until read from the world) */
    public int field_145847_g = -1;

    /** addMapping: the id written as "id" in NBT */
    public static void func_145826_a(Class<? extends TileEntity> cls, String id) {
        Class<? extends TileEntity> old = nameToClass.get(id);
        // Re-registering a class under its own id is allowed here; Minecraft throws for any id
        // already present.
        if (old != null && old != cls) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        nameToClass.put(id, cls);
        classToName.put(cls, id);
    }

    /** createAndLoadEntity: null when the id is unknown */
    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<? extends TileEntity> cls = nameToClass.get(tag.func_74779_i("id"));
        if (cls == null) {
            return null;
        }
        try {
            TileEntity tile = cls.newInstance();
            tile.func_145839_a(tag);
            return tile;
        } catch (ReflectiveOperationException e) {
            // Minecraft prints the exception and returns null instead of throwing.
            throw new IllegalStateException("Cannot create tile entity " + cls.getName(), e);
        }
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    /** writeToNBT: the registered id and the position */
    public void func_145841_b(NBTTagCompound tag) {
        String id = classToName.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    /** updateEntity: once per world tick */
    public void func_145845_h() {
    }

    /** getWorldObj */
    public World func_145831_w() {
        return field_145850_b;
    }

    /** getBlockMetadata */
    public int func_145832_p() {
        if (field_145847_g == -1 && field_145850_b != null) {
            field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        }
        return field_145847_g;
    }

    /** markDirty: re-reads the metadata from the world */
    public void func_70296_d() {
        if (field_145850_b != null) {
            field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
}
