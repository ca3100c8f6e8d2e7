// Stand-in for simplecore's INBTWritable (library, not shipped).
package ru.bravazo.simplecore.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTWritable {
    void writeToNBT(NBTTagCompound nbt);

    void readFromNBT(NBTTagCompound nbt);
}
