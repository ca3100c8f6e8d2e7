// Stand-in for FML 1.7.10's FMLServerStartingEvent (host, not shipped).
package cpw.mods.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike FML's class, this stub offers no getServer().
 */
public class FMLServerStartingEvent extends FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public void registerServerCommand(ICommand command) {
        server.func_71187_D().register(command);
    }
}
