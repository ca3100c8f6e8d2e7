/*
 * Turns a Thermal Expansion workbench's crafting grid into a shaped-recipe script call, for both
 * generators. It is refused unless the environment reports Thermal as loaded. Grid stacks are
 * written in iteration order, three per row, with the output name from getEntityFrameName.
 */
package ru.bravazo.tools.manager.recipemaker;

import static ru.bravazo.tools.utils.RecipeMakerUtils.NEW_LINE;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getEntityFrameName;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterName;

import cofh.thermalexpansion.block.workbench.TileWorkbench;

import java.util.EnumSet;

import net.minecraft.item.ItemStack;

import ru.bravazo.tools.SimpleTools;

public class RecipeMakerThermalWorkBench extends RecipeMaker<TileWorkbench> {
    public RecipeMakerThermalWorkBench() {
        super(EnumSet.of(Generator.VANILLA, Generator.CUSTOM), TileWorkbench.class);
    }

    @Override
    protected String generateRecipe(TileWorkbench tileEntity, Generator generator) {
        // The generator is ignored, so VANILLA and CUSTOM give identical text.
        return generateRecipe(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileWorkbench tileEntity, Generator generator) {
        return SimpleTools.getInstance().getEnvironment().isThermalLoaded();
    }

    private String generateRecipe(TileWorkbench tileWorkbench) {
        final StringBuilder recipe = new StringBuilder("recipes.addShaped(" + getEntityFrameName(tileWorkbench) + ", [[");

        int index = 0;
        // With 9 stacks, indices 3 and 6 close the row and open a new one, and other non-zero
        // indices get ", ", giving [[a, b, c],\n[d, e, f],\n[g, h, i]]. Empty stacks go to
        // getRegisterName unchanged.
        for (ItemStack stack : tileWorkbench.craftingGrid) {
            if(index % 3 == 0 && index != 0)
                recipe.append("],").append(NEW_LINE).append("[");
            else if(index != 0)
                recipe.append(", ");
            recipe.append(getRegisterName(stack));
            index++;
        }

        recipe.append("]]);");
        return recipe.toString();
    }
}
