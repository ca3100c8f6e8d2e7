// Stand-in for Minecraft 1.7.10's MinecraftServer (host, not shipped).
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

/** A server (dedicated, or integrated in a client) with one world, its players and commands. */
public class MinecraftServer {
    private static MinecraftServer instance;

    public final boolean isDedicated;
    /** The worlds; index 0 is the overworld. */
    public final WorldServer[] field_71305_c;
    private final ServerConfigurationManager players;
    private final CommandManager commands = new CommandManager();

    public MinecraftServer(boolean dedicated) {
        instance = this;
        isDedicated = dedicated;
        field_71305_c = new WorldServer[] {new WorldServer(this, 0)};
        players = new ServerConfigurationManager(this);
    }

    /** The running server (null before one is made). */
    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return players;
    }

    public CommandManager func_71187_D() {
        return commands;
    }

    /** One tick: ServerTickEvent START, each world's tick (clock, entities, tile entities), ServerTickEvent END. */
    public synchronized void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : field_71305_c) {
            world.tick();
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** The server's commands by name and alias. */
    public static class CommandManager implements ICommandManager {
        private final Map<String, ICommand> byName = new LinkedHashMap<>();

        public void register(ICommand command) {
            byName.put(command.func_71517_b(), command);
            List<?> aliases = command.func_71514_a();
            if (aliases != null) {
                for (Object alias : aliases) {
                    byName.putIfAbsent(String.valueOf(alias), command);
                }
            }
        }

        /**
         * Runs a command line ("/name args..."): unknown or not allowed commands are answered in chat;
         * CommandEvent is posted first and a cancelled one does not run. A failing command's message goes
         * to the sender. Returns 1 when the command ran.
         */
        @Override
        public int func_71556_a(ICommandSender sender, String line) {
            String[] parts = line.trim().replaceFirst("^/", "").split(" +");
            ICommand command = byName.get(parts[0]);
            if (command == null) {
                sender.func_145747_a(new ChatComponentText("Unknown command. Try /help for a list of commands"));
                return 0;
            }
            if (!command.func_71519_b(sender)) {
                sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
                return 0;
            }
            CommandEvent event = new CommandEvent(command, sender, Arrays.copyOfRange(parts, 1, parts.length));
            if (MinecraftForge.EVENT_BUS.post(event)) {
                if (event.exception != null) {
                    throw new RuntimeException(event.exception);
                }
                return 0;
            }
            try {
                command.func_71515_b(sender, event.parameters);
                return 1;
            } catch (RuntimeException e) {
                sender.func_145747_a(new ChatComponentText(String.valueOf(e.getMessage())));
                return 0;
            }
        }
    }
}
