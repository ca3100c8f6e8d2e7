// Stand-in for Minecraft 1.7.10's NBTBase (host, not shipped).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in, int depth) throws IOException;

    /** getId: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    public abstract byte func_74732_a();

    /** copy */
    public abstract NBTBase func_74737_b();

    /**
     * Ids 0, 7 and 11 throw IllegalArgumentException in this stub, while Minecraft's factory
     * builds an end tag, a byte array and an int array for them and returns null for any other
     * unknown id.
     */
    static NBTBase create(byte id) {
        switch (id) {
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0);
            case 5: return new NBTTagFloat(0);
            case 6: return new NBTTagDouble(0);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            default: throw new IllegalArgumentException("Unknown NBT type " + id);
        }
    }

    /** Numeric tags: the value is kept as the boxed type of the tag. */
    public abstract static class NBTPrimitive extends NBTBase {
        protected Number data;

        protected NBTPrimitive(Number data) {
            this.data = data;
        }

        public long func_150291_c() { return data.longValue(); }

        public int func_150287_d() { return data.intValue(); }

        public short func_150289_e() { return data.shortValue(); }

        public byte func_150290_f() { return data.byteValue(); }

        public float func_150288_h() { return data.floatValue(); }

        @Override
        void write(DataOutput out) throws IOException {
            switch (func_74732_a()) {
                case 1: out.writeByte(data.byteValue()); break;
                case 2: out.writeShort(data.shortValue()); break;
                case 3: out.writeInt(data.intValue()); break;
                case 4: out.writeLong(data.longValue()); break;
                case 5: out.writeFloat(data.floatValue()); break;
                default: out.writeDouble(data.doubleValue());
            }
        }

        @Override
        void read(DataInput in, int depth) throws IOException {
            switch (func_74732_a()) {
                case 1: data = in.readByte(); break;
                case 2: data = in.readShort(); break;
                case 3: data = in.readInt(); break;
                case 4: data = in.readLong(); break;
                case 5: data = in.readFloat(); break;
                default: data = in.readDouble();
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NBTPrimitive && ((NBTPrimitive) o).func_74732_a() == func_74732_a()
                    && ((NBTPrimitive) o).data.equals(data);
        }

        @Override
        public int hashCode() {
            return data.hashCode() ^ func_74732_a();
        }

        @Override
        public String toString() {
            return data + new String[] {"", "b", "s", "", "L", "f", "d"}[func_74732_a()];
        }
    }
}
