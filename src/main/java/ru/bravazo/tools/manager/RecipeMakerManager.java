/*
 * Holds at most one RecipeMaker per concrete class and asks them in registration order to produce
 * a recipe string for a tile entity.
 */
package ru.bravazo.tools.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.tileentity.TileEntity;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;

public class RecipeMakerManager {
    private final List<RecipeMaker<?>> recipeMakers = new ArrayList<>();

    public List<RecipeMaker<?>> getRecipeMakers() {
        return recipeMakers;
    }

    public void createMaker(Class<? extends RecipeMaker<?>> makerClass) {
        // Duplicates are detected by exact runtime class and rejected with an exception, while
        // instantiation failures are only logged, leaving the list unchanged.
        if (recipeMakers.stream().anyMatch(recipeMaker -> recipeMaker.getClass().equals(makerClass)))
            throw new IllegalStateException("RecipeMaker " + makerClass.getName() + " already created!");
        try {
            recipeMakers.add(makerClass.newInstance());
        } catch (Throwable e) {
            SimpleTools.getInstance().getLogger().error("Failed to create RecipeMaker: {}", makerClass.getName(), e);
        }
    }

    public Optional<String> generateRecipe(TileEntity target, RecipeMaker.Generator generator) {
        // The stream is lazy, so makers after the first one that returns a value are not called;
        // the result is empty when no maker matches.
        return recipeMakers.stream()
                .map(recipeMaker -> recipeMaker.make(target, generator))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst();
    }
}
