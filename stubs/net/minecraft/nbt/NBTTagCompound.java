// Stand-in for Minecraft 1.7.10's NBTTagCompound (host, not shipped).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order here, so write and toString list them in the order they were set;
     * Minecraft keeps them in a HashMap, whose order does not follow insertion.
     */
    private Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        tagMap.put(key, tag);
    }

    public void func_74774_a(String key, byte v) { tagMap.put(key, new NBTTagByte(v)); }

    public void func_74777_a(String key, short v) { tagMap.put(key, new NBTTagShort(v)); }

    public void func_74768_a(String key, int v) { tagMap.put(key, new NBTTagInt(v)); }

    public void func_74772_a(String key, long v) { tagMap.put(key, new NBTTagLong(v)); }

    public void func_74776_a(String key, float v) { tagMap.put(key, new NBTTagFloat(v)); }

    public void func_74778_a(String key, String v) { tagMap.put(key, new NBTTagString(v)); }

    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    /** getTagType: 0 when absent */
    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    /** hasKey with a type; 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        byte t = func_150299_b(key);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    private NBTPrimitive num(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : new NBTTagByte((byte) 0);
    }

    public byte func_74771_c(String key) { return num(key).func_150290_f(); }

    public short func_74765_d(String key) { return num(key).func_150289_e(); }

    public int func_74762_e(String key) { return num(key).func_150287_d(); }

    public long func_74763_f(String key) { return num(key).func_150291_c(); }

    public float func_74760_g(String key) { return num(key).func_150288_h(); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /** getString: "" when absent */
    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** getCompoundTag: a new empty compound when absent */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList of the given element type: a new empty list when absent or of another type */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // Past depth 512 this stub throws IOException; Minecraft throws a RuntimeException there.
        // Minecraft also counts the bytes read with a size tracker, which this stub does not have.
        if (depth > 512) {
            throw new IOException("NBT too deep");
        }
        tagMap.clear();
        byte type;
        while ((type = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(type);
            tag.read(in, depth + 1);
            tagMap.put(key, tag);
        }
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            sb.append(sb.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
