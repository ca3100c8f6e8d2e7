// Stand-in for Minecraft 1.7.10's EntityPlayer (host, not shipped).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The player's own inventory container, and the open one (the own one when no other is open). */
    public Container field_71069_bz;
    public Container field_71070_bA;
    /** Chat lines this player received, in order. */
    public final List<IChatComponent> chat = new ArrayList<>();
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        field_71069_bz = new ContainerPlayer(field_71071_by, world == null || !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
        if (world != null) {
            func_70107_b(world.func_72912_H().func_76079_c() + 0.5D, world.func_72912_H().func_76075_d(),
                    world.func_72912_H().func_76074_e() + 0.5D);
        }
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    /** The profile's id; an offline player's id is made from the name. */
    @Override
    public UUID func_110124_au() {
        return profile.getId() != null ? profile.getId()
                : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        chat.add(message);
    }

    public ItemStack func_71045_bC() {
        int slot = field_71071_by.field_70461_c;
        return slot >= 0 && slot < 9 ? field_71071_by.field_70462_a[slot] : null;
    }

    @Override
    public ItemStack func_70694_bm() {
        return func_71045_bC();
    }

    /** Creative players take no damage. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !field_71075_bZ.field_75098_d && super.func_70097_a(source, amount);
    }

    /** A player's position comes from its client: the server does not move it. */
    @Override
    public void func_70636_d() {
    }

    /** Closes the open container (told it closed); the player's own container is open again. */
    public void func_71053_j() {
        if (field_71070_bA != null && field_71070_bA != field_71069_bz) {
            field_71070_bA.func_75134_a(this);
        }
        field_71070_bA = field_71069_bz;
    }

    /**
     * FML's openGui: a server player opens the mod's server element (a Container) and, when its client
     * runs in this JVM, the client shows the client element; a client player shows the client element.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        if (this instanceof EntityPlayerMP) {
            Object container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, id, world, x, y, z);
            if (!(container instanceof Container)) {
                return;
            }
            field_71070_bA = (Container) container;
            Minecraft mc = ((EntityPlayerMP) this).localClient();
            if (mc != null) {
                Side old = FMLCommonHandler.setEffectiveSide(Side.CLIENT);
                try {
                    mc.field_71439_g.openGui(mod, id, mc.field_71441_e, x, y, z);
                } finally {
                    FMLCommonHandler.setEffectiveSide(old);
                }
            }
        } else if (FMLCommonHandler.instance().getSide().isClient() && Minecraft.func_71410_x() != null) {
            Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, id, world, x, y, z);
            if (gui instanceof GuiScreen) {
                Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
            }
        }
    }

    /** Rebuilt from the old player (respawn): keeps the inventory unless it died; posts PlayerEvent.Clone. */
    public void clonePlayer(EntityPlayer old, boolean wasDeath) {
        if (!wasDeath) {
            System.arraycopy(old.field_71071_by.field_70462_a, 0, field_71071_by.field_70462_a, 0,
                    field_71071_by.field_70462_a.length);
            field_71071_by.field_70461_c = old.field_71071_by.field_70461_c;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, wasDeath));
    }
}
