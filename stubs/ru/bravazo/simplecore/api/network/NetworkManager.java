// Stand-in for simplecore's NetworkManager (a mod's message channel; library, not shipped).
package ru.bravazo.simplecore.api.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;

/**
 * Packets: [discriminator] + toBytes on the mod id's channel. With the other end in this JVM (single
 * player) it is decoded and processed on the target side at once, else kept on the connection's sent.
 */
public class NetworkManager {
    private static final Logger LOGGER = LogManager.getLogger("SimpleCore");
    private static final Map<String, NetworkManager> CHANNELS = new ConcurrentHashMap<>();

    private final List<Class<? extends AbstractMessage<?>>> messages = new CopyOnWriteArrayList<>();
    private String channel;

    public NetworkManager() {
    }

    public NetworkManager(String channel) {
        setChannel(channel);
    }

    public void setChannel(String channel) {
        this.channel = channel;
        CHANNELS.put(channel, this);
    }

    public String getChannel() {
        return channel;
    }

    /** Discriminators follow registration order, so both sides must register in the same order. */
    public void registerMessage(Class<? extends AbstractMessage<?>> type) {
        if (messages.size() > 255) {
            throw new IllegalStateException("Too many messages on channel " + channel);
        }
        messages.add(type);
    }

    public FMLProxyPacket encode(IMessage message) {
        int discriminator = messages.indexOf(message.getClass());
        if (discriminator < 0 || channel == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on channel " + channel);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        byte[] payload = new byte[buf.readableBytes()];
        buf.readBytes(payload);
        return new FMLProxyPacket(channel, payload);
    }

    /** A fresh message filled by fromBytes from a packet of any registered channel. */
    public static IMessage decode(FMLProxyPacket packet) {
        NetworkManager manager = channelOf(packet);
        ByteBuf buf = Unpooled.wrappedBuffer(packet.payload());
        Class<? extends AbstractMessage<?>> type = manager.messages.get(buf.readUnsignedByte());
        try {
            Constructor<? extends AbstractMessage<?>> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            IMessage message = constructor.newInstance();
            message.fromBytes(buf);
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        FMLProxyPacket packet = encode(message);
        if (isLocalClientPlayer(player)) {
            // Single-player packets are decoded and handled right away on the calling thread here,
            // whereas Forge sends them through the integrated server's local connection and
            // handles them there later.
            deliverToClient(packet);
        } else {
            // For a player on another machine the packet is only added to the handler's sent list,
            // whereas Forge writes it to that player's network connection.
            player.field_71135_a.sent.add(packet);
        }
    }

    public void sendToAll(IMessage message) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) {
            return;
        }
        for (Object player : new ArrayList<Object>(server.func_71203_ab().field_72404_b)) {
            sendTo(message, (EntityPlayerMP) player);
        }
    }

    public void sendToServer(IMessage message) {
        FMLProxyPacket packet = encode(message);
        Minecraft minecraft = client();
        if (minecraft == null) {
            LOGGER.warn("No client in this JVM: {} to the server dropped", message.getClass().getSimpleName());
            return;
        }
        EntityPlayerMP serverPlayer = serverPlayerOf(minecraft);
        if (serverPlayer != null) {
            deliverToServer(packet, serverPlayer);
        } else if (minecraft.func_147114_u() != null) {
            // Away from single player the packet is only added to the client handler's sent list,
            // whereas Forge sends it to the server over the connection.
            minecraft.func_147114_u().sent.add(packet);
        }
    }

    /** A packet from the player's client reaches the server: processed with that player as sender. */
    public static void deliverToServer(FMLProxyPacket packet, EntityPlayerMP player) {
        IMessage reply = process(decode(packet), new MessageContext(player.field_71135_a, Side.SERVER));
        if (reply != null) {
            channelOf(packet).sendTo(reply, player);
        }
    }

    /** A packet from the server reaches the client in this JVM. */
    public static void deliverToClient(FMLProxyPacket packet) {
        Minecraft minecraft = client();
        MessageContext context = new MessageContext(minecraft == null ? null : minecraft.func_147114_u(), Side.CLIENT);
        IMessage reply = process(decode(packet), context);
        if (reply != null) {
            channelOf(packet).sendToServer(reply);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IMessage process(IMessage message, MessageContext context) {
        AbstractMessage handler = (AbstractMessage) message;
        if (handler.targetSide() != context.side) {
            LOGGER.warn("{} is for the {} side, dropped on the {} side", message.getClass().getSimpleName(),
                    handler.targetSide(), context.side);
            return null;
        }
        // Forge works out the effective side from the running thread and has no setter; here the
        // side is set for the handler call and put back afterwards, even when the handler throws.
        Side previous = FMLCommonHandler.setEffectiveSide(context.side);
        try {
            return handler.onMessage(handler, context);
        } finally {
            FMLCommonHandler.setEffectiveSide(previous);
        }
    }

    private static NetworkManager channelOf(FMLProxyPacket packet) {
        NetworkManager manager = CHANNELS.get(packet.channel());
        if (manager == null) {
            throw new IllegalArgumentException("Unknown channel " + packet.channel());
        }
        return manager;
    }

    private static Minecraft client() {
        return FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
    }

    private static boolean isLocalClientPlayer(EntityPlayerMP player) {
        Minecraft minecraft = client();
        return minecraft != null && minecraft.func_71356_B() && minecraft.field_71439_g != null
                && minecraft.field_71439_g.func_110124_au().equals(player.func_110124_au());
    }

    private static EntityPlayerMP serverPlayerOf(Minecraft minecraft) {
        if (!minecraft.func_71356_B() || minecraft.field_71439_g == null || minecraft.func_71401_C() == null) {
            return null;
        }
        for (Object player : minecraft.func_71401_C().func_71203_ab().field_72404_b) {
            if (((EntityPlayerMP) player).func_110124_au().equals(minecraft.field_71439_g.func_110124_au())) {
                return (EntityPlayerMP) player;
            }
        }
        return null;
    }
}
