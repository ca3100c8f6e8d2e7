/*
 * Writes an ExtraAE Etcher addRecipe call, for the CUSTOM generator only and only when ExtraAE is
 * loaded. The output name comes from getEntityFrameName. The inputs are the names from slots 0 to
 * 2, with empty ones skipped, in the same shape as the Aggregator maker.
 */
package ru.bravazo.tools.manager.recipemaker.extraae;

import static ru.bravazo.tools.utils.RecipeMakerUtils.getEntityFrameName;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterName;

import java.util.EnumSet;

import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;

public class RecipeMakerEtcher extends RecipeMaker<TileEntityEtcher> {
    public RecipeMakerEtcher() {
        super(EnumSet.of(Generator.CUSTOM), TileEntityEtcher.class);
    }

    @Override
    protected String generateRecipe(TileEntityEtcher tileEntity, Generator generator) {
        return generateAddRecipe(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileEntityEtcher tileEntity, Generator generator) {
        return modInstance.getEnvironment().isExtraAELoaded();
    }

    private String generateAddRecipe(TileEntityEtcher etcher) {
        // The 1 and 1000 are fixed arguments written into every recipe.
        final StringBuilder recipe = new StringBuilder("mods.extraae.Etcher.addRecipe(" + getEntityFrameName(etcher) + ", 1, 1000, [");
        ItemStack itemStack;
        String registerName;
        // Lets ", " go only between names: slots [empty, B, C] give "[B, C]", and no filled slots
        // give "[]".
        boolean first = true;
        // Reads slots 0, 1 and 2 in order, so the input order follows the slot order.
        for (int i = 0; i <= 2; i++){
            itemStack = etcher.func_70301_a(i);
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
