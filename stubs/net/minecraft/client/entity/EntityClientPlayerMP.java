// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP (host, not shipped): the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    private final Minecraft mc;
    /** In single player: the same player on the integrated server. */
    private EntityPlayerMP serverPlayer;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.mc = mc;
    }

    /** Single player: from now on shares the server player's inventory, containers and attributes. */
    public void shareWith(EntityPlayerMP player) {
        serverPlayer = player;
        field_71071_by = player.field_71071_by;
        field_71069_bz = player.field_71069_bz;
        field_71070_bA = player.field_71070_bA;
    }

    @Override
    public BaseAttributeMap func_110140_aT() {
        return serverPlayer != null ? serverPlayer.func_110140_aT() : super.func_110140_aT();
    }

    /** Closes the open container (the server's too, in single player) and the screen. */
    @Override
    public void func_71053_j() {
        if (serverPlayer != null) {
            Side old = FMLCommonHandler.setEffectiveSide(Side.SERVER);
            try {
                serverPlayer.func_71053_j();
            } finally {
                FMLCommonHandler.setEffectiveSide(old);
            }
        }
        field_71070_bA = field_71069_bz; // the screen tells the client container it closed
        mc.func_147108_a(null);
    }
}
