/*
 * Sends the text that SimpleToolsConfig.writeToString produces to the client, where readFromString
 * loads it into the SimpleTools config instance. The text goes out as raw UTF-8 bytes, and
 * fromBytes reads all remaining bytes with no length prefix.
 */
package ru.bravazo.tools.manager.network;

import com.google.common.base.Charsets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.config.SimpleToolsConfig;

public class MessageConfigSync extends AbstractMessage<MessageConfigSync> {

    private String jsonString;

    public MessageConfigSync() {
    }

    /**
     * writeToString runs at construction, so the message carries the config as it was then, and an
     * IOException stops the message from being built.
     */
    public MessageConfigSync(SimpleToolsConfig config) throws IOException {
        this.jsonString = config.writeToString();
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        this.jsonString = byteBuf.toString(Charsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        byteBuf.writeBytes(this.jsonString.getBytes(Charsets.UTF_8));
    }

    @Override
    protected IMessage processMessage(MessageConfigSync message, MessageContext context) {
        try {
            // A read failure is logged rather than rethrown, so the handler still returns null.
            SimpleTools.getInstance().getConfig().readFromString(message.jsonString);
        } catch (IOException ex) {
            SimpleTools.getInstance().getLogger().error("Failed to receive server config", ex);
        }

        return null;
    }

}
