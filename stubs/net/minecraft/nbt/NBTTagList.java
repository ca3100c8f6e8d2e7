// Stand-in for Minecraft 1.7.10's NBTTagList (host, not shipped).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    /** appendTag: all elements share the first element's type; others are refused. */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            // A tag of another type is dropped silently here; Minecraft prints a warning before
            // dropping it.
            return;
        }
        tagList.add(tag);
    }

    /** getCompoundTagAt: an empty compound when out of range or of another type. */
    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = i >= 0 && i < tagList.size() ? tagList.get(i) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() {
        return tagList.size();
    }

    /** getTagType */
    public int func_150303_d() {
        return tagType;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) {
            tag.write(out);
        }
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("NBT too deep");
        }
        tagType = in.readByte();
        int n = in.readInt();
        tagList = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            NBTBase tag = NBTBase.create(tagType);
            tag.read(in, depth + 1);
            tagList.add(tag);
        }
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Only the elements are compared here, so two empty lists with different tagType are
        // equal; Minecraft also requires the same tagType.
        return o instanceof NBTTagList && ((NBTTagList) o).tagList.equals(tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(i).append(':').append(tagList.get(i));
        }
        return sb.append(']').toString();
    }
}
