// Stand-in for simplecore's AbstractCommand (a named server command; library, not shipped).
package ru.bravazo.simplecore.mod.common.command;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public abstract class AbstractCommand implements ICommand {
    protected final String name;
    private final Supplier<List<String>> aliases;

    public AbstractCommand(String name, Supplier<List<String>> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public List<String> func_71514_a() {
        return aliases.get();
    }

    /** Tells the sender the expected arguments, e.g. "/settoclipboard <text>". */
    protected void sendMessageWrongArguments(ICommandSender sender, String[] arguments) {
        ChatComponentText message = new ChatComponentText("Использование: /" + name + " " + String.join(" ", arguments));
        message.func_150256_b().func_150238_a(EnumChatFormatting.RED);
        sender.func_145747_a(message);
    }
}
