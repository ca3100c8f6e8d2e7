// Stand-in for Forge 1.7.10's CommandEvent (host, not shipped).
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/** Posted before a command runs; cancelling it stops the command. */
@Cancelable
public class CommandEvent extends Event {
    public final ICommand command;
    public final ICommandSender sender;
    public String[] parameters;
    /** Thrown by the command manager instead of running the command when set. */
    public Throwable exception;

    public CommandEvent(ICommand command, ICommandSender sender, String[] parameters) {
        this.command = command;
        this.sender = sender;
        this.parameters = parameters;
    }
}
