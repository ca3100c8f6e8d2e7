// Stand-in for Minecraft 1.7.10's ICommandManager (host, not shipped).
package net.minecraft.command;

public interface ICommandManager {
    /** executeCommand: runs a command line for the sender */
    int func_71556_a(ICommandSender sender, String line);
}
