/*
 * Writes an ExtraAE ImpulseCentrifuge addRecipe call from the machine's output name and its slot
 * 0, for the CUSTOM generator only and only when ExtraAE is loaded.
 */
package ru.bravazo.tools.manager.recipemaker.extraae;

import static ru.bravazo.tools.utils.RecipeMakerUtils.getEntityFrameName;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterName;

import java.util.EnumSet;

import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;

public class RecipeMakerImpulseCentrifuge extends RecipeMaker<TileEntityImpulseCentrifuge> {
    public RecipeMakerImpulseCentrifuge() {
        super(EnumSet.of(Generator.CUSTOM), TileEntityImpulseCentrifuge.class);
    }

    @Override
    protected String generateRecipe(TileEntityImpulseCentrifuge tileEntity, Generator generator) {
        return generateAddRecipe(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileEntityImpulseCentrifuge tileEntity, Generator generator) {
        return modInstance.getEnvironment().isExtraAELoaded();
    }

    private String generateAddRecipe(TileEntityImpulseCentrifuge tileEntity) {
        // The 1 and 1000 are fixed arguments; unlike the Etcher form, the input is a single name,
        // not a bracketed list.
        final StringBuilder recipe = new StringBuilder("mods.extraae.ImpulseCentrifuge.addRecipe(" + getEntityFrameName(tileEntity) + ", 1, 1000, ");
        // Slot 0 is written with no "null" check, so an empty slot's name appears as returned.
        recipe.append(getRegisterName(tileEntity.func_70301_a(0))).append(");");
        return recipe.toString();
    }

}
