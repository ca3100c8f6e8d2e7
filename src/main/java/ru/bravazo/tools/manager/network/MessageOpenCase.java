/*
 * The client asks the server to open a lootbox; the message has no payload, so toBytes and
 * fromBytes do nothing. The server picks the path by the player's field_71070_bA: a
 * ContainerLootbox opens the held ItemLootbox from func_70694_bm through openCase, and a
 * ContainerBlockLootbox opens its TileEntityLootboxForFree through openLootBox.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.common.inventory.container.ContainerBlockLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerLootbox;
import ru.bravazo.tools.common.item.ItemLootbox;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;

public class MessageOpenCase extends AbstractMessage<MessageOpenCase> {

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    @Override
    protected IMessage processMessage(MessageOpenCase message, MessageContext context) {
        EntityPlayerMP entityPlayer = context.getServerHandler().field_147369_b;
        // Read before the container check, but used only on the ContainerLootbox path.
        ItemStack itemStack = entityPlayer.func_70694_bm();

        if (entityPlayer.field_71070_bA instanceof ContainerLootbox) {
            //обычный
            if (itemStack != null && itemStack.func_77973_b() instanceof ItemLootbox) {
                ItemLootbox itemLootBox = (ItemLootbox) itemStack.func_77973_b();
                itemLootBox.openCase(entityPlayer);
            }
        } else {
            if (entityPlayer.field_71070_bA instanceof ContainerBlockLootbox) { //бесплатный
                ContainerBlockLootbox container = (ContainerBlockLootbox) entityPlayer.field_71070_bA;
                // The cast assumes that this container's tile entity is a
                // TileEntityLootboxForFree.
                TileEntityLootboxForFree tileEntityLootboxForFree = (TileEntityLootboxForFree) container.getTileEntity();

                tileEntityLootboxForFree.openLootBox(entityPlayer);
            }
        }

        return null;
    }

}
