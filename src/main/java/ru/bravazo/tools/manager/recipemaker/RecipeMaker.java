/*
 * Base for turning a block entity's contents into recipe script text. make passes a request
 * through three checks in order: the generator must be supported, the object's class must equal
 * the target class exactly, and the subclass's validateTarget must accept it. Only then does
 * generateRecipe build the string. A failed check or a null result gives an empty Optional.
 */
package ru.bravazo.tools.manager.recipemaker;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.tileentity.TileEntity;

import ru.bravazo.tools.SimpleTools;

public abstract class RecipeMaker<T extends TileEntity> {
    private final EnumSet<Generator> availableGenerators;
    private final Class<T> targetClass;

    /**
     * Set from the singleton when each maker is built; subclasses read the environment through it.
     */
    protected SimpleTools modInstance = SimpleTools.getInstance();

    protected RecipeMaker(EnumSet<Generator> availableGenerators, Class<T> targetClass) {
        this.availableGenerators = availableGenerators;
        this.targetClass = targetClass;
    }

    protected abstract String generateRecipe(T tileEntity, Generator generator);
    protected abstract boolean validateTarget(T tileEntity, Generator generator);

    public Optional<String> make(Object tileEntity, Generator generator) {
        if (!availableGenerators.contains(generator))
            return Optional.empty();

        // only the exact target class is accepted, subclasses are not
        if (!tileEntity.getClass().equals(targetClass))
            return Optional.empty();

        // This cast cannot fail, because the class was matched exactly above.
        T target = targetClass.cast(tileEntity);

        if (!validateTarget(target, generator)) {
            return Optional.empty();
        }

        // A null from generateRecipe becomes an empty Optional rather than an error.
        return Optional.ofNullable(generateRecipe(target, generator));
    }

    /**
     * Output style a caller asks for; each subclass passes the set it supports to the constructor.
     */
    public enum Generator {
        VANILLA,
        CUSTOM,
        ;
    }
}
