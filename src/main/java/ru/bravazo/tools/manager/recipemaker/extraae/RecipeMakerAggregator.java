/*
 * Writes an ExtraAE Aggregator addRecipe call, for the CUSTOM generator only and only when ExtraAE
 * is loaded. The output name comes from getEntityFrameName. The inputs are the names from slots 0
 * to 2, with empty slots left out.
 */
package ru.bravazo.tools.manager.recipemaker.extraae;

import static ru.bravazo.tools.utils.RecipeMakerUtils.getEntityFrameName;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterName;

import java.util.EnumSet;

import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.common.tile.machine.TileEntityAggregator;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;

public class RecipeMakerAggregator extends RecipeMaker<TileEntityAggregator> {

    public RecipeMakerAggregator() {
        super(EnumSet.of(Generator.CUSTOM), TileEntityAggregator.class);
    }

    @Override
    protected String generateRecipe(TileEntityAggregator tileEntity, Generator generator) {
        return generateAddRecipe(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileEntityAggregator tileEntity, Generator generator) {
        return modInstance.getEnvironment().isExtraAELoaded();
    }

    private String generateAddRecipe(TileEntityAggregator tileEntity) {
        // The 1 and 1000 are fixed arguments written into every recipe.
        StringBuilder recipe = new StringBuilder("mods.extraae.Aggregator.addRecipe(" + getEntityFrameName(tileEntity) + ", 1, 1000, [");
        ItemStack itemStack;
        String registerName;
        // The first name gets no separator, so ", " only falls between names; slots [A, empty, C]
        // give "[A, C]" and three empty slots give "[]".
        boolean first = true;
        for (int i = 0; i <= 2; i++){
            itemStack = tileEntity.func_70301_a(i);
            registerName = getRegisterName(itemStack);
            // empty slots come back as "null" and are skipped
            if(!registerName.equals("null")) {
                if (!first)
                    recipe.append(", ");
                else
                    first = false;

                recipe.append(registerName);
            }
        }

        recipe.append("]);");

        return recipe.toString();
    }
}
