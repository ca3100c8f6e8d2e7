/*
 * Ties a container block to one Lootbox: each placed block gets a TileEntityLootboxForFree that
 * carries that lootbox, and activating the block opens the GUI whose id is stored in guiId.
 * getContainer and getGuiContainer both start from the same tile entity lookup, so the server
 * container and the client screen wrap the same tile entity. Placement writes the placer's facing
 * into metadata and hands the lootbox to the tile entity again. A client-only display tick shows
 * sparks above the block, and dropItemFromInventory returns false without dropping anything.
 */
package ru.bravazo.tools.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.block.BlockCoreFacing;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.ticglib.api.common.block.BlockBaseContainerHasCustomModel;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.GuiContainerBlockLootbox;
import ru.bravazo.tools.client.render.tile.TileEntityLootboxRenderer;
import ru.bravazo.tools.common.inventory.container.ContainerBlockLootbox;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.manager.lootbox.Lootbox;

public class BlockLootbox extends BlockBaseContainerHasCustomModel<TileEntityLootboxForFree, ContainerBlockLootbox, GuiContainerBlockLootbox> implements IHasRegistrationName {
    /**
     * Stays 0 until setGuiId is called, and it is passed straight to openGui, so it must be set to
     * the id the GUI handler uses for this block before anyone activates it.
     */
    private int guiId;
    protected final Lootbox lootbox;


    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    public int getGuiId() {
        return guiId;
    }

    public Lootbox getLootbox() {
        return lootbox;
    }

    public BlockLootbox(Lootbox lootbox) {
        // lootbox.getName() runs before the field is assigned, so a null lootbox fails here; the
        // same name also feeds the unlocalized name and getRegistrationName.
        super(Material.field_151573_f, "simpletools", lootbox.getName());
        this.lootbox = lootbox;
        this.func_149672_a(field_149777_j);
        this.func_149715_a(1.0F);
        this.func_149711_c(0.9F);
        this.func_149647_a(SimpleTools.getCreativeTab());
        this.func_149663_c(this.lootbox.getName());
        // Uses the same base name that getModelName returns for the custom model.
        this.func_149658_d("simpletools:lootbox_base_donate");
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        TileEntityLootboxForFree tileEntity = new TileEntityLootboxForFree();
        // The lootbox is attached at creation time so a tile entity made without a placer, for
        // example when a chunk loads, still knows its contents.
        tileEntity.setLootbox(lootbox);
        return tileEntity;
    }

    @Override
    public boolean func_149727_a(@NotNull World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntityLootboxForFree tileEntity = getTileEntityAt(world, x, y, z);

        // On the client a sneaking player gets false and no GUI, and on either side a missing or
        // wrong-typed tile entity gives false; in every other case the GUI opens and true is
        // returned.
        if ((world.field_72995_K && player.func_70093_af()) || tileEntity == null) {
            return false;
        }

        player.openGui(SimpleTools.getInstance(), guiId, world, x, y, z);
        return true;
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
        // Metadata keeps the facing taken from the placer, and flag 2 sends the change to clients.
        world.func_72921_c(posX, posY, posZ, BlockCoreFacing.getFacingFromEntity(placer), 2);

        TileEntityLootboxForFree tileEntity = getTileEntityAt(world, posX, posY, posZ);
        if (tileEntity != null) {
            // Sets the lootbox again after placement, guarded by the null check because
            // getTileEntityAt returns null for any other tile entity type.
            tileEntity.setLootbox(lootbox);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int posX, int posY, int posZ, Random random) {
        TileEntityLootboxForFree tileEntity = getTileEntityAt(world, posX, posY, posZ);

        if (tileEntity != null) {
            // One to six sparks, the count drawn once.
            for(int i = 0, count = random.nextInt(6) + 1; i < count; i++) {
                // Each offset is in [-1, 1), so sparks fall within a 2×2×2 box centred half a
                // block above the top face; for example, nextDouble 0.25 gives an offset of -0.5.
                double x = posX + 0.5 + (random.nextDouble() - 0.5) * 2.0D;
                double y = posY + 1.5 + (random.nextDouble() - 0.5) * 2.0D;
                double z = posZ + 0.5 + (random.nextDouble() - 0.5) * 2.0D;
                world.func_72869_a("fireworksSpark", x, y, z, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public boolean dropItemFromInventory(World world, int x, int y, int z) {
        return false;
    }

    @Nullable
    @Override
    public TileEntityLootboxForFree getTileEntityAt(World world, int posX, int posY, int posZ) {
        TileEntity tileEntity = world.func_147438_o(posX, posY, posZ);
        // Returns null both when the position is empty and when it holds another tile entity type,
        // so every caller must check for null.
        return tileEntity instanceof TileEntityLootboxForFree
                ? (TileEntityLootboxForFree)tileEntity
                : null;
    }

    @Nullable
    @Override
    public ContainerBlockLootbox getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        TileEntityLootboxForFree tileEntity = getTileEntityAt(world, posX, posY, posZ);
        // A missing tile entity gives a null container, and getGuiContainer turns that into a null
        // screen.
        return tileEntity != null
                ? new ContainerBlockLootbox(player, tileEntity)
                : null;
    }

    @Nullable
    @Override
    public GuiContainerBlockLootbox getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        ContainerBlockLootbox container = getContainer(player, world, posX, posY, posZ);
        return container != null
                ? new GuiContainerBlockLootbox(container)
                : null;
    }

    @NotNull
    @Override
    public String getRegistrationName() {
        // For a lootbox named "gold" this gives "lootbox_gold".
        return "lootbox_" + lootbox.getName();
    }

    @NotNull
    @Override
    public Class<TileEntityLootboxRenderer> getSpecialRendererClass() {
        return TileEntityLootboxRenderer.class;
    }

    @NotNull
    @Override
    public String getModelName() {
        return "lootbox_base_donate";
    }
}
