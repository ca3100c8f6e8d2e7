// Stand-in for simplecore's ContainerUtils (library, not shipped).
package ru.bravazo.simplecore.api.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public final class ContainerUtils {
    private ContainerUtils() {
    }

    /**
     * Resends the player's inventory to its client. In this stand-in the single-player client shares
     * the server player's inventory, so marking it changed is all that is left to do.
     */
    public static void sendInventoryContainer(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            player.field_71071_by.func_70296_d();
        }
    }
}
