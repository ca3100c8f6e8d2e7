// Stand-in for Minecraft 1.7.10's ServerConfigurationManager (host, not shipped).
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/** The server's player list. */
public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Stand-in helper: a client logs in as the named (offline) player. The player is built in the
     * overworld at spawn (EntityConstructing), gets its connection, joins the world and the list,
     * then FML's PlayerLoggedInEvent is posted.
     */
    public EntityPlayerMP join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        World world = server.field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(id, name));
        new NetHandlerPlayServer(server, player);
        field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The online player of that name, or null. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) {
            if (p.func_70005_c_().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Stand-in helper for a respawn (after death, or back from the End when wasDeath is false): a new
     * player object takes the old one's place, connection and profile; PlayerEvent.Clone is posted.
     */
    public EntityPlayerMP respawn(EntityPlayerMP old, boolean wasDeath) {
        World world = server.field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(server, world, old.func_146103_bH());
        player.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.field_147369_b = player;
        player.clonePlayer(old, wasDeath);
        old.func_70106_y();
        old.field_70170_p.field_72996_f.remove(old);
        old.field_70170_p.field_73010_i.remove(old);
        field_72404_b.set(field_72404_b.indexOf(old), player);
        world.func_72838_d(player);
        return player;
    }
}
