// Stand-in for ticglib's BaseContainer (library, not shipped).
package ru.bravazo.ticglib.api.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

/** A container over one tile entity; subclasses add the player's slots and the tile's own. */
public class BaseContainer<T extends BaseTileEntity> extends Container {
    private final T tileEntity;

    public BaseContainer(EntityPlayer player, T tileEntity) {
        this.tileEntity = tileEntity;
    }

    public T getTileEntity() {
        return tileEntity;
    }

    /** The 27 main slots in rows from inventoryY, then the 9 hotbar slots at hotbarY, 18 px apart. */
    protected void bindPlayerInventory(InventoryPlayer inventory, int x, int inventoryY, int hotbarY) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(inventory, 9 + row * 9 + col, x + col * 18, inventoryY + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(inventory, col, x + col * 18, hotbarY));
        }
    }

    protected Slot addSpecialSlot(Slot slot) {
        return func_75146_a(slot);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.func_70300_a(player);
    }
}
