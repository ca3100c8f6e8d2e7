// Stand-in for simplecore's MessageToast (server asks the client to show a toast; library, not shipped).
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;

public class MessageToast extends AbstractMessage<MessageToast> {
    private String title;
    private String subtitle;
    private SimpleToast.Type type;
    private SimpleToast.Icon icon;
    private int duration;

    public MessageToast() {
    }

    public MessageToast(String title, String subtitle, SimpleToast.Type type, SimpleToast.Icon icon, int duration) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.icon = icon;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, title);
        ByteBufUtils.writeUTF8String(buf, subtitle);
        buf.writeByte(type.ordinal());
        buf.writeByte(icon.ordinal());
        buf.writeInt(duration);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        title = ByteBufUtils.readUTF8String(buf);
        subtitle = ByteBufUtils.readUTF8String(buf);
        type = SimpleToast.Type.values()[buf.readByte()];
        icon = SimpleToast.Icon.values()[buf.readByte()];
        duration = buf.readInt();
    }

    @Override
    protected IMessage processMessage(MessageToast message, MessageContext context) {
        SimpleToast.addOrUpdate(message.icon, message.type, message.title, message.subtitle, message.duration);
        return null;
    }
}
