// Stand-in for Minecraft 1.7.10's ContainerPlayer (host, not shipped).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/** The player's own inventory screen: main inventory slots 9..35 then the hotbar 0..8 (no crafting or armour). */
public class ContainerPlayer extends Container {
    private final EntityPlayer field_82862_h;

    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        this.field_82862_h = player;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return player == field_82862_h;
    }
}
