// Stand-in for FML 1.7.10's ByteBufUtils (host, not shipped).
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public final class ByteBufUtils {
    private ByteBufUtils() {
    }

    public static void writeUTF8String(ByteBuf buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // FML writes this length as a varint, not as the four-byte int used here.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A compound as its NBT bytes with an int length before them; null is length -1. */
    public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
        if (tag == null) {
            buf.writeInt(-1);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CompressedStreamTools.func_74800_a(tag, new DataOutputStream(bytes));
            // FML writes a short length followed by compressed NBT, so a null tag is a short -1;
            // this stub writes an int length and uncompressed NBT.
            buf.writeInt(bytes.size());
            buf.writeBytes(bytes.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        try {
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A stack as its NBT form (item, size, damage, tag); null stays null. */
    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        writeTag(buf, stack == null ? null : stack.func_77955_b(new NBTTagCompound()));
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        NBTTagCompound tag = readTag(buf);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}
