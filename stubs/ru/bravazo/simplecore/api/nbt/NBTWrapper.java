// Stand-in for simplecore's NBTWrapper (null-safe reads of a stack's tag; library, not shipped).
package ru.bravazo.simplecore.api.nbt;

import java.util.Optional;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NBTWrapper {
    private final NBTTagCompound tag;

    private NBTWrapper(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** Wraps the stack's tag; a null stack or a stack without a tag reads as empty. */
    public static NBTWrapper of(ItemStack itemStack) {
        return new NBTWrapper(itemStack == null ? null : itemStack.func_77978_p());
    }

    public boolean hasKey(String key) {
        return tag != null && tag.func_74764_b(key);
    }

    public Optional<Integer> getIntOptional(String key) {
        return hasKey(key) ? Optional.of(tag.func_74762_e(key)) : Optional.empty();
    }
}
