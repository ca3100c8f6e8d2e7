/*
 * Abstract base for mod blocks without a tile entity. Its constructor does the same naming,
 * "simpletools:"-prefixed texture setup and creative-tab assignment as the container base, and
 * getRegistrationName returns the stored name.
 */
package ru.bravazo.tools.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.tools.SimpleTools;

public abstract class BlockBaseMods extends Block implements IHasRegistrationName {

    private final String registrationName;

    public BlockBaseMods(Material material, String name) {
        super(material);
        this.registrationName = name;
        this.func_149663_c(this.registrationName);
        this.func_149658_d("simpletools:" + this.registrationName);
        this.func_149647_a(SimpleTools.getCreativeTab());
    }

    @Override
    public @NotNull String getRegistrationName() {
        return registrationName;
    }
    
}
