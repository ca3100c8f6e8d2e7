// Stand-in for simplecore's AbstractMessage (a message that is its own handler; library, not shipped).
package ru.bravazo.simplecore.api.network.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

public abstract class AbstractMessage<T extends AbstractMessage<T>> implements IMessage, IMessageHandler<T, IMessage> {
    /** The side that processes the message; NetworkManager drops it on the other side. */
    public abstract Side targetSide();

    /** Runs on the target side; a non-null result is sent back to the sender. */
    protected abstract IMessage processMessage(T message, MessageContext context);

    @Override
    public IMessage onMessage(T message, MessageContext context) {
        return processMessage(message, context);
    }
}
