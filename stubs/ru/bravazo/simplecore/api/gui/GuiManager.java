// Stand-in for simplecore's GuiManager (a mod's GUI handler; library, not shipped).
package ru.bravazo.simplecore.api.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class GuiManager implements IGuiHandler {
    private final List<IGuiProvider<?, ?>> providers = new ArrayList<>();

    /** Gives the provider the next id (0, 1, ...) and returns it. */
    public int register(IGuiProvider<?, ?> provider) {
        providers.add(provider);
        return providers.size() - 1;
    }

    public IGuiProvider<?, ?> getProvider(int id) {
        return id >= 0 && id < providers.size() ? providers.get(id) : null;
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiProvider<?, ?> provider = getProvider(id);
        return provider == null ? null : provider.getContainer(player, world, x, y, z);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiProvider<?, ?> provider = getProvider(id);
        return provider == null ? null : provider.getGuiContainer(player, world, x, y, z);
    }
}
