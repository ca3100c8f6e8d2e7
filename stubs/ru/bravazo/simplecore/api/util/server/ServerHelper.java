// Stand-in for simplecore's ServerHelper (library, not shipped).
package ru.bravazo.simplecore.api.util.server;

import java.util.ArrayList;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public final class ServerHelper {
    private ServerHelper() {
    }

    /** The online players of the running server (a copy, safe off the server thread); empty with no server. */
    public static Stream<EntityPlayerMP> playersStream() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null || server.func_71203_ab() == null) {
            return Stream.empty();
        }
        return new ArrayList<Object>(server.func_71203_ab().field_72404_b).stream().map(p -> (EntityPlayerMP) p);
    }
}
