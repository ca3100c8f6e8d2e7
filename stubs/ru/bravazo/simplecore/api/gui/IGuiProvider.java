// Stand-in for simplecore's GUI provider contract (a block or item with a container and a screen; library, not shipped).
package ru.bravazo.simplecore.api.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Registered through ModRegistry, it gets its id from the mod's GuiManager via setGuiId. */
public interface IGuiProvider<C, G> {
    C getContainer(EntityPlayer player, World world, int posX, int posY, int posZ);

    G getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ);

    void setGuiId(int guiId);
}
