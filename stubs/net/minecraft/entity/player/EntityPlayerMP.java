// Stand-in for Minecraft 1.7.10's EntityPlayerMP (host, not shipped).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** A player on the server; its client is remote unless this JVM's single player client is it. */
public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    /** The connection to its client (set when it joins). */
    public NetHandlerPlayServer field_71135_a;
    /** Block breaking, placing and item use of this player, as its client's actions arrive. */
    public final ItemInWorldManager field_71134_c;

    public EntityPlayerMP(MinecraftServer server, World world, GameProfile profile) {
        super(world, profile);
        field_71133_b = server;
        field_71134_c = new ItemInWorldManager(this);
    }

    /** The Minecraft of this JVM when its client player is this player (single player), else null. */
    Minecraft localClient() {
        if (!FMLCommonHandler.instance().getSide().isClient()) {
            return null;
        }
        Minecraft mc = Minecraft.func_71410_x();
        return mc != null && mc.func_71356_B() && mc.field_71439_g != null
                && mc.field_71439_g.func_110124_au().equals(func_110124_au()) ? mc : null;
    }

    /** Kept in chat; also reaches this player's client when it runs in this JVM. */
    @Override
    public void func_145747_a(IChatComponent message) {
        super.func_145747_a(message);
        Minecraft mc = localClient();
        if (mc != null) {
            Side old = FMLCommonHandler.setEffectiveSide(Side.CLIENT);
            try {
                mc.receiveChat(message);
            } finally {
                FMLCommonHandler.setEffectiveSide(old);
            }
        }
    }

    /** Tick; a container the player may no longer use is closed. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null && field_71070_bA != field_71069_bz && !field_71070_bA.func_75145_c(this)) {
            func_71053_j();
        }
    }
}
