/*
 * Container for TileEntityEventConsumerHologram that adds nothing to BaseContainer; it only passes
 * the player and tile entity to the superclass.
 */
package ru.bravazo.tools.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class ContainerEventConsumerHologram extends BaseContainer<TileEntityEventConsumerHologram> {
    public ContainerEventConsumerHologram(EntityPlayer player, TileEntityEventConsumerHologram tileEntity) {
        super(player, tileEntity);
    }
}
