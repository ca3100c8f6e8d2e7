// Stand-in for Minecraft 1.7.10's Items (host, not shipped).
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items that the mod names, registered as "minecraft:<name>". */
public class Items {
    /** diamond */
    public static final Item field_151045_i = reg("diamond", new Item().func_77655_b("diamond").func_111206_d("diamond"));

    private static Item reg(String name, Item item) {
        Item.field_150901_e.register("minecraft:" + name, item);
        return item;
    }
}
