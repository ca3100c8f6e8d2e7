// Stand-in for simplecore's ItemWithInventory (an item that opens a container GUI; library, not shipped).
package ru.bravazo.simplecore.mod.common.item;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.IGuiProvider;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

/** Its GUI id comes from the mod's GuiManager when ModRegistry registers it. */
public abstract class ItemWithInventory<I extends IInventory, C extends Container, G extends GuiScreen> extends Item
        implements IHasRegistrationName, IGuiProvider<C, G> {
    private final String registrationName;
    private int guiId;

    public ItemWithInventory(String registrationName) {
        this.registrationName = registrationName;
        this.func_77655_b(registrationName);
    }

    public abstract I getInventory(EntityPlayer player);

    @Override
    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    public int getGuiId() {
        return guiId;
    }

    @Override
    public String getRegistrationName() {
        return registrationName;
    }

    /** Opens the GUI at the player's block position. */
    public void openGui(Object modInstance, EntityPlayer player, ItemStack itemStack, World world) {
        openGui(modInstance, player, world, MathHelper.func_76128_c(player.field_70165_t),
                MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v));
    }

    public void openGui(Object modInstance, EntityPlayer player, World world, int posX, int posY, int posZ) {
        player.openGui(modInstance, guiId, world, posX, posY, posZ);
    }
}
