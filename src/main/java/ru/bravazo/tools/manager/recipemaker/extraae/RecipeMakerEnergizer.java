/*
 * Writes an ExtraAE Energizer addRecipe call from the machine's output name and its slot 0, for
 * the CUSTOM generator only and only when ExtraAE is loaded.
 */
package ru.bravazo.tools.manager.recipemaker.extraae;

import static ru.bravazo.tools.utils.RecipeMakerUtils.getEntityFrameName;
import static ru.bravazo.tools.utils.RecipeMakerUtils.getRegisterName;

import java.util.EnumSet;

import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;

public class RecipeMakerEnergizer extends RecipeMaker<TileEntityEnergizer> {

    public RecipeMakerEnergizer() {
        super(EnumSet.of(Generator.CUSTOM), TileEntityEnergizer.class);
    }

    @Override
    protected String generateRecipe(TileEntityEnergizer tileEntity, Generator generator) {
        return generateAddRecipe(tileEntity);
    }

    @Override
    protected boolean validateTarget(TileEntityEnergizer tileEntity, Generator generator) {
        return modInstance.getEnvironment().isExtraAELoaded();
    }

    private String generateAddRecipe(TileEntityEnergizer tileEntity) {
        // The 20000 is a fixed argument written into every recipe.
        final StringBuilder recipe = new StringBuilder("mods.extraae.Energizer.addRecipe(" + getEntityFrameName(tileEntity) + ", 20000, ");
        // Only slot 0 is read, with no "null" check, so an empty slot's name is written as
        // returned.
        recipe.append(getRegisterName(tileEntity.func_70301_a(0))).append(");");
        return recipe.toString();
    }
}
