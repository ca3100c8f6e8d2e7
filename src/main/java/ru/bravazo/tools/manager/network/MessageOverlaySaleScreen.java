/*
 * Client-bound message carrying one string as raw UTF-8 bytes with no length prefix; fromBytes
 * takes all remaining bytes. On the client, processMessage passes a new GuiOverlaySaleScreen to
 * Minecraft's func_147108_a inside Invoke.client.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.NotNull;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.client.gui.overlay.GuiOverlaySaleScreen;

public class MessageOverlaySaleScreen extends AbstractMessage<MessageOverlaySaleScreen> {

    @NotNull
    private String clipboardContent;

    /**
     * The decoding path leaves the field null until fromBytes sets it.
     */
    public MessageOverlaySaleScreen() {
    }

    /**
     * Rejects null with NullPointerException, since toBytes calls getBytes on the field.
     */
    public MessageOverlaySaleScreen(@NotNull String clipboardContent) {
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
    protected IMessage processMessage(MessageOverlaySaleScreen message, MessageContext context) {
        Invoke.client(() -> {
            Minecraft.func_71410_x().func_147108_a(new GuiOverlaySaleScreen());
        });

        return null;
    }

}
