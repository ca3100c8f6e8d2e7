// Stand-in for simplecore's ChatHelper (library, not shipped).
package ru.bravazo.simplecore.mod.util;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.mod.util.chat.MessageType;

/** Chat to one player: the player stand-in keeps it (and a server player's chat reaches its client). */
public final class ChatHelper {
    private ChatHelper() {
    }

    /** The text in the type's colour. */
    public static void sendMessage(EntityPlayer player, MessageType type, String text) {
        ChatComponentText message = new ChatComponentText(text);
        message.func_150256_b().func_150238_a(type.getColor());
        player.func_145747_a(message);
    }

    /** Each component as its own chat line, styled as the caller built it. */
    public static void sendMessage(EntityPlayer player, MessageType type, List<IChatComponent> lines) {
        for (IChatComponent line : lines) {
            player.func_145747_a(line);
        }
    }
}
