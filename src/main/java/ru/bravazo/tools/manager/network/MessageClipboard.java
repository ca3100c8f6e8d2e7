/*
 * Carries one string from server to client and places it on the client's system clipboard. The
 * string is written as raw UTF-8 bytes with no length prefix, and fromBytes reads everything left
 * in the buffer, so the string must be the message's only payload.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.nio.charset.StandardCharsets;

import net.minecraft.util.ChatComponentText;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;

public class MessageClipboard extends AbstractMessage<MessageClipboard> {

    @NotNull
    private String clipboardContent;

    /**
     * Used when decoding; the field stays null until fromBytes fills it.
     */
    public MessageClipboard() {
    }

    public MessageClipboard(@NotNull String clipboardContent) {
        if (clipboardContent == null) {
            throw new NullPointerException("clipboardContent is marked non-null but is null");
        }
        this.clipboardContent = clipboardContent;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        this.clipboardContent = byteBuf.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        byteBuf.writeBytes(this.clipboardContent.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected IMessage processMessage(MessageClipboard messageClipboard, MessageContext messageContext) {
        // Where Desktop is unsupported, nothing is copied and no toast appears.
        if (Desktop.isDesktopSupported()) {
            StringSelection stringSelection = new StringSelection(messageClipboard.clipboardContent);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // A null owner means no callback when another program later takes the clipboard.
            clipboard.setContents(stringSelection, null);

            SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.SUCCESS, new ChatComponentText("Скопировано в буфер"), null);
        }

        return null;
    }

}
