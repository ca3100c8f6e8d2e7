/*
 * Provides the settoclipboard command, which joins its arguments and sends them as a
 * MessageClipboard to the player who ran it. Only EntityPlayerMP senders pass the permission
 * check, and the cast in the send call depends on that.
 */
package ru.bravazo.tools.common.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.common.command.AbstractCommand;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.network.MessageClipboard;

public class CommandClipboard extends AbstractCommand {
    public CommandClipboard() {
        super("settoclipboard", ArrayList::new);
    }

    @Override
    public String func_71518_a(ICommandSender commandSender) {
        return name + " <text> - скопировать в буфер обмена";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1) {
            // No arguments at all results in the usage error, and nothing is sent.
            sendMessageWrongArguments(sender, new String[] {"<text>"});
        } else {
            // Arguments are joined with single spaces, so ["hello", "world"] becomes "hello world"
            // and repeated spaces in the typed text collapse.
            String messageContent = String.join(" ", args);
            SimpleTools.getInstance().getNetworkManager().sendTo(
                    new MessageClipboard(
                            messageContent
                    ),
                    (EntityPlayerMP) sender
            );
        }
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        // Offers no tab completion.
        return null;
    }

    @Override
    public boolean func_71519_b(ICommandSender commandSender) {
        return commandSender instanceof EntityPlayerMP;
    }
}
