/*
 * Announces in the client's chat that a player got an item from a lootbox, with its chance.
 * toBytes writes the item stack, player name, lootbox name and rarity in that order, and fromBytes
 * reads them back in the same order. processMessage then builds one chat line and hands it to
 * ChatHelper for the local player.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.event.HoverEvent;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.lootbox.Lootbox;

public class MessageDonateLootboxCongrats extends AbstractMessage<MessageDonateLootboxCongrats> {

    private ItemStack itemStackLooted;
    private String playerName;
    private String lootboxName;
    /**
     * Printed as a percentage, so 5 shows as "(Шанс 5%)".
     */
    private int rarity;

    public MessageDonateLootboxCongrats() {
    }

    public MessageDonateLootboxCongrats(ItemStack itemStackLooted, String playerName, String lootboxName, int rarity) {
        this.itemStackLooted = itemStackLooted;
        this.playerName = playerName;
        this.lootboxName = lootboxName;
        this.rarity = rarity;
    }

    /**
     * Takes the name from the player through func_70005_c_ and from the Lootbox through getName,
     * so callers need not pass strings.
     */
    public MessageDonateLootboxCongrats(EntityPlayer player, ItemStack itemStackLooted, Lootbox lootbox, int rarity) {
        this.playerName = player.func_70005_c_();
        this.itemStackLooted = itemStackLooted;
        this.lootboxName = lootbox.getName();
        this.rarity = rarity;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The order must match toBytes exactly; any other order would mix up the two strings or
        // misread the int.
        this.itemStackLooted = ByteBufUtils.readItemStack(buf);
        this.playerName = ByteBufUtils.readUTF8String(buf);
        this.lootboxName = ByteBufUtils.readUTF8String(buf);
        this.rarity = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, this.itemStackLooted);
        ByteBufUtils.writeUTF8String(buf, this.playerName);
        ByteBufUtils.writeUTF8String(buf, this.lootboxName);
        buf.writeInt(this.rarity);
    }

    @Override
    protected IMessage processMessage(MessageDonateLootboxCongrats message, MessageContext context) {
        EntityPlayer entityPlayer = SimpleTools.getPlayer();

        // If SimpleTools.getPlayer returns null, the message is dropped and nothing is shown.
        if (entityPlayer != null) {
            List<IChatComponent> chatMessage = new ArrayList<>();
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            // The stack is written into the compound so that its text can back the SHOW_ITEM hover
            // on the item name.
            message.itemStackLooted.func_77955_b(nbtTagCompound);

            ChatComponentText chatComponentText = new ChatComponentText(message.itemStackLooted.func_82833_r());
            chatComponentText.func_150255_a(new ChatStyle()
                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new ChatComponentText(nbtTagCompound.toString()))));
            chatComponentText.func_150256_b().func_150238_a(EnumChatFormatting.GOLD);

            // The lootbox name becomes a translation key: a box named "gold" looks up
            // "item.lootbox_gold.name", shown in brackets and styled red.
            IChatComponent lootboxLocalizedName = new ChatComponentText("[")
                    .func_150257_a(new ChatComponentTranslation("item.lootbox_" + message.lootboxName + ".name")
                            .func_150258_a("]"));
            lootboxLocalizedName.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED));

            // The line is gray-styled, with inline codes that switch to white for the player name
            // and back to gray. The item name keeps its own gold style, and the chance text starts
            // with a gold code.
            chatMessage.add(new ChatComponentText("Игрок " + EnumChatFormatting.WHITE + message.playerName + EnumChatFormatting.GRAY + " получил ")
                    .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GRAY))
                    .func_150257_a(chatComponentText)
                    .func_150258_a(EnumChatFormatting.GOLD + " (Шанс " + message.rarity + "%)")
                    .func_150258_a(" из ")
                    .func_150257_a(lootboxLocalizedName));

            ChatHelper.sendMessage(entityPlayer, MessageType.REGULAR, chatMessage);
        }

        return null;
    }

}
