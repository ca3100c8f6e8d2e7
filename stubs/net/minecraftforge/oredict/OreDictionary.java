// Stand-in for Forge 1.7.10's OreDictionary (host, not shipped).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Ore names with their stacks; a stack with damage WILDCARD_VALUE matches every damage. */
public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;

    private static final List<String> names = new ArrayList<>();
    private static final List<List<ItemStack>> ores = new ArrayList<>();

    private static int id(String name) {
        int id = names.indexOf(name);
        if (id < 0) {
            names.add(name);
            ores.add(new ArrayList<>());
            id = names.size() - 1;
        }
        return id;
    }

    public static void registerOre(String name, ItemStack ore) {
        ores.get(id(name)).add(ore.func_77946_l());
    }

    /** The first ore name (by id) the stack belongs to, or -1. */
    public static int getOreID(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) {
            return -1;
        }
        for (int id = 0; id < ores.size(); id++) {
            for (ItemStack ore : ores.get(id)) {
                if (ore.func_77973_b() == stack.func_77973_b()
                        && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
                    return id;
                }
            }
        }
        return -1;
    }

    /** The name of an ore id, "Unknown" for an id never given out. */
    public static String getOreName(int id) {
        return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
    }
}
