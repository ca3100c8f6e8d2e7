/*
 * Turns arrays of crafting-grid item stacks into bracketed text lists of item references, and
 * single stacks into angle-bracket or @-separated names. generateCraft goes through
 * getStringItems, which drops trailing slots and maps each kept stack to text via getName. getName
 * prefers an ore dictionary name, then falls back to the registry name, with extra tag text for
 * special flowers. getEntityFrameName supplies the output item from a nearby item frame, and all
 * methods are static with no shared state beyond NEW_LINE.
 */
package ru.bravazo.tools.utils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.OreDictionary;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import ru.bravazo.ticglib.api.utils.helpers.EntitiesUtils;

public class RecipeMakerUtils {
    /**
     * Platform line separator plus a tab, so each grid row after the first starts on a new
     * indented line.
     */
    public static final String NEW_LINE = System.lineSeparator() + "\t";

    /**
     * Returns null for a null array. The shaped branch reads names[0] to names[8] directly, so at
     * least nine slots must remain after removing the last clear ones, or an index exception is
     * thrown.
     */
    public static String generateCraft(final ItemStack[] items, int clear, boolean shaped, boolean ore) {
        if (items == null) {
            return null;
        }
        final String[] names = getStringItems(items, clear, shaped, ore);
        StringBuilder out = new StringBuilder();
        if (shaped) {
            // Produces NEW_LINE + "[[a, b, c]," NEW_LINE "[d, e, f]," NEW_LINE "[g, h, i]]", with
            // empty slots written as null.
            out = new StringBuilder(RecipeMakerUtils.NEW_LINE + "[" + "[" + names[0] + ", " + names[1] + ", " +
                    "" + names[2] + "]," + RecipeMakerUtils.NEW_LINE + "[" + names[3] + ", " + names[4] + ", " + names[5] + "]," + RecipeMakerUtils.NEW_LINE + "[" + names[6] + ", " +
                    "" + names[7] + ", " + names[8] + "]]");
        } else {
            for (int i = 0; i < names.length; i++) {
                // The first name opens the bracket and the last closes it, and a single name gets
                // both, so {A, B} gives "[A, B]" and {A} gives "[A]". An empty names array leaves
                // the result as the empty string.
                out.append(i == 0 ? "[" + names[0] + (names.length == 1 ? "]" : "") : i == names.length - 1 ? ", " + names[i] + "]" : ", " + names[i]);
            }
        }
        return out.toString();
    }

    // Lays the slots out as a square grid, one bracketed row per line.
    public static String generateExtremeCraft(@NotNull final ItemStack[] items, final int slotIndexEnd) {
        final StringBuilder builder = new StringBuilder();
        // Row width is the integer square root of the full array length, so 81 slots give 9 per
        // row even when slotIndexEnd stops earlier.
        final int slotsPerRow = (int) Math.sqrt(items.length);
        for (int slotIndex = 0; slotIndex < slotIndexEnd; slotIndex++) {
            if (slotIndex % slotsPerRow == 0) builder.append("[");
            final ItemStack stack = items[slotIndex];
            builder.append(getRegisterName(stack));
            if ((slotIndex + 1) % slotsPerRow != 0) builder.append(", ");
            if ((slotIndex + 1) % slotsPerRow == 0) {
                builder.append("]");
                if (slotIndex + 1 < slotIndexEnd)
                    builder.append(", ").append(NEW_LINE);
            }
        }
        return builder.toString();
    }

    // The last "clear" slots are ignored; empty slots are kept only for shaped recipes.
    private static String[] getStringItems(@NotNull final ItemStack[] items, final int clear, boolean shaped, boolean ore) {
        int count = 0;
        // Needs 0 <= clear <= items.length, since a negative array size or copy length throws.
        final ItemStack[] slots = new ItemStack[items.length - clear];
        System.arraycopy(items, 0, slots, 0, items.length - clear);
        // The first pass only counts, so the second pass can fill an array of exactly the right
        // size in slot order.
        for (ItemStack stack : slots) if (shaped || stack != null) count++;
        final String[] names = new String[count];
        count = 0;
        for (ItemStack stack : slots) {
            if (shaped || stack != null) {
                names[count] = getName(stack, ore);
                count++;
            }
        }
        return names;
    }

    private static @NotNull String getName(final ItemStack stack) {
        return getName(stack, true);
    }

    private static @NotNull String getName(final ItemStack stack, boolean checkOre) {
        if (stack == null) return "null";
        if (checkOre) {
            // When getOreID gives -1, or the ore name is "Unknown", the code falls through to the
            // registry name. A matching ore name takes precedence over both the registry name and
            // the flower tag.
            final int oreID = OreDictionary.getOreID(stack);
            if (oreID != -1) {
                final String oreName = OreDictionary.getOreName(oreID);
                if (!Objects.equals(oreName, "Unknown")) return "<ore:" + oreName + ">";
            }
        }
        String name = getRegisterName(stack);
        // Each Botania special-flower item holds every flower type under one registry name, so the
        // NBT tag is appended to tell flower types apart; this needs a non-null tag on such stacks.
        name = flowerNameWithTag(name, stack).isEmpty() ? name : flowerNameWithTag(name, stack);
        return name;
    }

    @Contract(pure = true)
    private static @NotNull String getTag(final ItemStack stack, boolean tag) {
        // Gives the .withTag(...) suffix only when it is requested and the stack is non-null, and
        // the empty string otherwise.
        return (stack != null && tag) ? getTag(stack) : "";
    }

    @Contract(pure = true)
    private static @NotNull String getTag(@NotNull final ItemStack stack) {
        return (stack.field_77990_d != null ? ".withTag(" + stack.field_77990_d + ")" : "");
    }

    private static @NotNull String flowerNameWithTag(@NotNull final String name, ItemStack stack) {
        // Any other name yields the empty string, which getName reads as "keep the plain registry
        // name".
        return name.equals("<Botania:specialFlower>") || name.equals("<Botania:floatingSpecialFlower>")
                ? name + ".withTag(" + stack.field_77990_d.toString() + ")"
                : "";
    }


    public static String getRegisterName(ItemStack itemStack) {
        // A non-zero func_77960_j value is appended after a colon, so 3 gives "<name:3>" and 0
        // gives "<name>".
        return itemStack == null ? "null"
                : "<" + itemStack.func_77973_b().delegate.name() + (itemStack.func_77960_j() != 0 ? ":" + itemStack.func_77960_j() + ">" : ">");
    }

    public static String getRegisterNameJson(ItemStack itemStack) {
        if (itemStack == null) return "";
        // For the special-flower prefix, the whole field_77990_d text is returned instead of a
        // name. Each type:"x" in it becomes flower:x through the non-greedy group.
        if (itemStack.func_77973_b().delegate.name().startsWith("Botania:specialFlower")) {
            final Pattern pattern = Pattern.compile("type:\"(.*?)\"");
            final Matcher matcher = pattern.matcher(itemStack.field_77990_d.toString());
            return matcher.replaceAll("flower:$1");
        }
        // When func_77942_o is true, the func_77960_j value is written even if it is zero, giving
        // name@N@ followed by func_77978_p. Otherwise @N is added only when it is non-zero.
        if (itemStack.func_77942_o())
            return itemStack.func_77973_b().delegate.name() + "@" + itemStack.func_77960_j() + "@" + itemStack.func_77978_p();
        return itemStack.func_77973_b().delegate.name() + (itemStack.func_77960_j() != 0 ? "@" + itemStack.func_77960_j() : "");
    }

    // Takes the item from an item frame in the two blocks above the tile entity as the recipe output.
    public static String getEntityFrameName(final TileEntity target) {
        // The box spans x to x+1, y+1 to y+3 and z to z+1.
        final AxisAlignedBB alignedBB = AxisAlignedBB.func_72330_a(target.field_145851_c, target.field_145848_d + 1,
                target.field_145849_e, target.field_145851_c + 1, target.field_145848_d + 3, target.field_145849_e + 1);
        return EntitiesUtils.findNearbyEntities(target.func_145831_w(), EntityItemFrame.class, alignedBB)
                .stream()
                .filter(frame -> frame.func_82335_i() != null)
                .map(frame -> getRegisterName(frame.func_82335_i()))
                .findFirst()
                .orElse("<CHANGE_TO:OUTPUT>");
    }
}
