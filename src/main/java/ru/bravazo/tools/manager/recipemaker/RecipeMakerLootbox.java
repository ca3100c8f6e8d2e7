/*
 * Builds a JSON lootbox template from a chest's items, for the CUSTOM generator only and with no
 * further target check. Header fields are written with fixed placeholder values. Then each
 * non-empty slot among the first 27 becomes an entry with its item name, count and a fixed chance
 * of 99.
 */
package ru.bravazo.tools.manager.recipemaker;

import static ru.bravazo.tools.utils.RecipeMakerUtils.NEW_LINE;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterNameJson;

import java.util.EnumSet;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

public class RecipeMakerLootbox extends RecipeMaker<TileEntityChest> {


    public RecipeMakerLootbox() {
        // Only CUSTOM is listed, so make returns empty for VANILLA before any chest checks.
        super(EnumSet.of(Generator.CUSTOM), TileEntityChest.class);
    }

    @Override
    protected String generateRecipe(TileEntityChest tileEntity, Generator generator) {
        return generateLootboxJson(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileEntityChest tileEntity, Generator generator) {
        // Any chest of the exact class is accepted.
        return true;
    }

    private String generateLootboxJson(TileEntityChest tileEntity) {
        StringBuilder recipe = new StringBuilder("{");
        recipe.append(NEW_LINE);
        recipe.append("\"name\": \"CHANGE_NAME\",").append(NEW_LINE);
        recipe.append("\"color\": \"8583838\",").append(NEW_LINE);
        recipe.append("\"allIn\": false,").append(NEW_LINE);
        recipe.append("\"donate\": false,").append(NEW_LINE);
        recipe.append("\"bonus\": false,").append(NEW_LINE);
        recipe.append("\"econCost\": 0,").append(NEW_LINE);
        recipe.append("\"items\": [").append(NEW_LINE);

        int entryIndex = 0;
        int filledSlots = 0;

        // This first pass counts filled slots, so the second pass can tell which entry is last.
        for (int i = 0; i < 27; ++i) {
            ItemStack currentItem = tileEntity.func_70301_a(i);
            if (currentItem != null) {
                filledSlots += 1;
            }
        }

        for (int i = 0; i < 27; ++i) {
            ItemStack currentItem = tileEntity.func_70301_a(i);
            if (currentItem != null) {
                String json = getRegisterNameJson(currentItem);
                // Forces a count of at least 1, so a stack size of 0 or less is written as 1.
                int count = Math.max(currentItem.field_77994_a, 1);
                // A name that starts with "flower" has every '{', ',' and '}' removed before it is
                // quoted; other names are quoted as returned.
                recipe.append("  {").append(NEW_LINE).append("\t\"itemName\": ").append("\"")
                        .append(json.startsWith("flower") ? json.replaceAll("[{,}]", "") : json).append("\",").append(NEW_LINE)
                        .append("\t\"itemCount\": ").append(count).append(",").append(NEW_LINE)
                        .append("\t\"chance\": 99").append(NEW_LINE).append("  }");

                // Only the last entry gets no trailing comma; with 3 filled slots, entries 0 and 1
                // get a comma and entry 2 does not, keeping the array valid.
                if (entryIndex < (filledSlots - 1)) {
                    recipe.append(",");
                }

                recipe.append(NEW_LINE);
                entryIndex += 1;
            }
        }

        recipe.append("]").append(System.lineSeparator()).append("}");
        return recipe.toString();
    }

}
