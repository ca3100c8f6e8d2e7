/*
 * Abstract base for mod blocks that carry a tile entity. The constructor stores the registration
 * name and applies it, sets the "simpletools:"-prefixed texture name and assigns the mod's
 * creative tab.
 */
package ru.bravazo.tools.common.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.tools.SimpleTools;

public abstract class BlockBaseContainer extends BlockContainer implements IHasRegistrationName {

    private final String registrationName;

    public BlockBaseContainer(Material material, String name) {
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

    /**
     * Redeclared abstract so each concrete subclass must create its own tile entity for the given
     * metadata.
     */
    @Override
    public abstract TileEntity func_149915_a(World world, int metadata);
}
