/*
 * Tells the client what a lootbox just dropped and shows it in the GuiOverlayLootboxDrop overlay.
 * The wire format is the item stack, then count and rarity as ints, read back in that order.
 * processMessage runs its work through Invoke.client and updates the overlay singleton.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.client.gui.overlay.GuiOverlayLootboxDrop;

@SuppressWarnings("Duplicates")
public class MessageLootboxItemReceived extends AbstractMessage<MessageLootboxItemReceived> {

    private ItemStack itemStackLooted;
    private int count;
    private int rarity;

    public MessageLootboxItemReceived() {
    }

    public MessageLootboxItemReceived(ItemStack itemStackLooted, int count, int rarity) {
        this.itemStackLooted = itemStackLooted;
        this.count = count;
        this.rarity = rarity;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.itemStackLooted = ByteBufUtils.readItemStack(buf);
        this.count = buf.readInt();
        this.rarity = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, this.itemStackLooted);
        buf.writeInt(this.count);
        buf.writeInt(this.rarity);
    }

    @Override
    protected IMessage processMessage(MessageLootboxItemReceived message, MessageContext context) {
        Invoke.client(() -> {
            EntityClientPlayerMP entityPlayer = Minecraft.func_71410_x().field_71439_g;

            // Without a client player, the overlay is left as it was.
            if (entityPlayer != null) {
                GuiOverlayLootboxDrop guiOverlayLootboxDrop = GuiOverlayLootboxDrop.INSTANCE;
                // The overlay is a single shared instance, so each new message replaces the name,
                // count and rarity of any drop already being shown.
                guiOverlayLootboxDrop.setRender(true);
                guiOverlayLootboxDrop.setTickRate(300);
                // Only the text from func_82833_r is passed, not the stack itself.
                guiOverlayLootboxDrop.setItemDisplayName(message.itemStackLooted.func_82833_r());
                guiOverlayLootboxDrop.setCount(message.count);
                guiOverlayLootboxDrop.setRarity(message.rarity);
                // Resetting the counter to 0 restarts the display for each drop, even while an
                // earlier one is still running.
                guiOverlayLootboxDrop.setTickCounter(0);
            }
        });

        return null;
    }

}
