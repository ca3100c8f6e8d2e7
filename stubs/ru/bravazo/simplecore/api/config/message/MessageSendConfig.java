// Stand-in for simplecore's MessageSendConfig (sends a config's JSON to the client; library, not shipped).
package ru.bravazo.simplecore.api.config.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;

public abstract class MessageSendConfig<T extends MessageSendConfig<T, C>, C extends SimpleGsonConfig>
        extends AbstractMessage<T> {
    private String json;

    /** The config written when sent; read into and saved to its file when received. */
    public abstract C configInstance();

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        try {
            buf.writeBytes(configInstance().writeToString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        json = buf.toString(StandardCharsets.UTF_8);
    }

    @Override
    protected IMessage processMessage(T message, MessageContext context) {
        try {
            configInstance().readFromString(((MessageSendConfig<?, ?>) message).json);
            configInstance().writeToDisk();
        } catch (IOException e) {
            LogManager.getLogger("SimpleCore").error("Failed to read or save received config", e);
        }
        return null;
    }
}
