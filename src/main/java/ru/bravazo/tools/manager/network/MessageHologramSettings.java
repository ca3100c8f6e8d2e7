/*
 * Sends hologram display settings from the client to the server as one NBT tag, using
 * HologramSettings.toNBT and readFromNBT. On the server, the values are copied onto the settings
 * of the tile entity behind the player's hologram container.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.common.inventory.container.ContainerEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.component.hologram.HologramSettings;

public class MessageHologramSettings extends AbstractMessage<MessageHologramSettings> {

    /**
     * Final and created up front, because fromBytes fills an existing instance through readFromNBT
     * rather than building a new one.
     */
    private final HologramSettings hologramSettings;

    /**
     * The decoding path needs a blank HologramSettings for fromBytes to read into.
     */
    public MessageHologramSettings() {
        this(new HologramSettings());
    }

    public MessageHologramSettings(HologramSettings hologramSettings) {
        this.hologramSettings = hologramSettings;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        this.hologramSettings.readFromNBT(ByteBufUtils.readTag(byteBuf));
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        ByteBufUtils.writeTag(byteBuf, this.hologramSettings.toNBT());
    }

    @Override
    protected IMessage processMessage(MessageHologramSettings message, MessageContext context) {
        EntityPlayerMP entityPlayer = context.getServerHandler().field_147369_b;

        if (entityPlayer != null) {
            // Settings are applied only while field_71070_bA holds a
            // ContainerEventConsumerHologram; otherwise the message is ignored.
            if (entityPlayer.field_71070_bA instanceof ContainerEventConsumerHologram) {
                ContainerEventConsumerHologram container = (ContainerEventConsumerHologram) entityPlayer.field_71070_bA;
                // The cast assumes that this container's getTileEntity returns a
                // TileEntityEventConsumerHologram.
                TileEntityEventConsumerHologram tileEntityEventConsumerHologram = (TileEntityEventConsumerHologram) container.getTileEntity();
                HologramSettings tileSettings = tileEntityEventConsumerHologram.getHologramSettings();

                // Five values are copied one by one onto the tile's own settings object, so the
                // tile keeps its instance and any fields not listed here.
                tileSettings.setEnabled(message.hologramSettings.isEnabled());
                tileSettings.setEnabledRotation(message.hologramSettings.isEnabledRotation());
                tileSettings.setTextSize(message.hologramSettings.getTextSize());
                tileSettings.setShiftPosX(message.hologramSettings.getShiftPosX());
                tileSettings.setShiftPosY(message.hologramSettings.getShiftPosY());
            }
        }

        return null;
    }

}
