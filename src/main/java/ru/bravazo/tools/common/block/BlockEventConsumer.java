/*
 * Implements a two-position event block that collects configured items from players and credits
 * points to them in the shared consumer manager. Placing it writes the placer's facing into the
 * metadata and, when field_72995_K is false, sets the same block with metadata 6 one position
 * above. The bounds methods use metadata up to 4 and metadata 6 to shape the two parts.
 * Right-clicking, again only when field_72995_K is false, totals each configured item in the main
 * inventory and converts it to points. The points are credited to an existing or new player
 * record, the items are removed, and a disk write is scheduled five seconds later.
 */
package ru.bravazo.tools.common.block;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.block.BlockCoreFacing;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;
import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.render.tile.TileEntityEventConsumerRender;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumer;
import ru.bravazo.tools.config.property.PropertyEventConsumer;
import ru.bravazo.tools.config.property.PropertyEventConsumerSettings;
import ru.bravazo.tools.manager.EventConsumerManager;
import ru.bravazo.tools.utils.ItemStackUtils;

public class BlockEventConsumer extends BlockBaseContainer implements IHasTileRendererModel<TileEntityEventConsumerRender> {
    /**
     * Captured from the mod instance when the block is constructed, so that instance must already
     * hold its manager. Every credit goes to this manager's player list.
     */
    private final EventConsumerManager consumerManager = SimpleTools.getInstance().getConsumerManager();
    public EventConsumerManager getConsumerManager() {
        return consumerManager;
    }

    /**
     * One worker thread runs the delayed writes. Each credit schedules its own write, so several
     * quick credits queue several writes.
     */
    protected ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public BlockEventConsumer() {
        super(Material.field_151573_f, "event_block");
        this.func_149658_d("simpletools:event_block");
        // Default full-cube bounds, used until the metadata-based methods below replace them.
        this.func_149676_a(0.0F,0.0F,0.0F,1.0F,1.0F,1.0F);
    }

    /**
     * Bounds live on the single block instance and are reset from metadata on each call. Metadata
     * 0–4 spans two blocks up from the lower part, and metadata 6 spans from one block below the
     * upper part to its top. Metadata 5, or above 6, matches neither branch and keeps whatever
     * bounds were last set.
     */
    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        Block eventBlock = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        if (eventBlock != null && eventBlock == SimpleTools.getInstance().getRegistry().getBlockEventConsumer()) {
            if (meta <= 4) {
                func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F);
            }else if (meta == 6){
                func_149676_a(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        super.func_149719_a(world, x, y, z);
    }

    /**
     * Same choice as above, except that for collision metadata 6 reaches 1.5, half a block above
     * the upper part.
     */
    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB axisalignedbb, List list, Entity entity ) {
        Block eventBlock = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        if (eventBlock != null && eventBlock == SimpleTools.getInstance().getRegistry().getBlockEventConsumer()) {
            if (meta <= 4) {
                func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F);
            }
            else if (meta == 6){
                func_149676_a(0.0F, -1.0F, 0.0F, 1.0F, 1.5F, 1.0F);
            }
        }
        super.func_149743_a(world, x, y, z, axisalignedbb, list, entity);
    }

    @Override
    public int func_149645_b(){
        return -1;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /**
     * The facing goes into the lower part's metadata with flag 2 before the upper part is placed.
     * Metadata 6 is what marks the upper part for the bounds methods.
     */
    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
        world.func_72921_c(posX,posY,posZ, BlockCoreFacing.getFacingFromEntity(placer), 2);
        if(!world.field_72995_K){
            world.func_147465_d(posX,posY+1,posZ,this,6, 2);
        }
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {
        // The upper half goes one position above, so that spot must take a block too.
        return super.func_149742_c(world, x, y, z) && super.func_149742_c(world, x, y + 1, z);
    }

    @Override
    public boolean func_149727_a(@NotNull World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // With field_72995_K set and the player sneaking (func_70093_af), the click is not
        // handled. Every other click reports handled, even when nothing is credited.
        if (world.field_72995_K && player.func_70093_af()) {
            return false;
        }

        if (!world.field_72995_K && player.func_70005_c_() != null) {
            // For each configured item, the strictly equal stacks are totalled and multiplied by
            // the item's point amount. Example: stacks of 64, 64 and 10 worth 5 points each give
            // 138 × 5 = 690 points.
            for (PropertyEventConsumerSettings property : SimpleTools.getInstance().getConfig().getEventConsumerSettings()) {
                ItemStack itemStackInput = ItemStackUtils.findItemStackInRegistryUnsafe(property.getItemName());
                if (itemStackInput != null) {
                    int matchingCount = 0;
                    for(int slotIndex = 0; slotIndex < player.field_71071_by.field_70462_a.length; slotIndex++){
                        ItemStack playerStack = player.field_71071_by.func_70301_a(slotIndex);
                        if(playerStack != null){
                            if (ItemStackHelper.equalsStrict(itemStackInput, playerStack)) {
                                matchingCount += playerStack.field_77994_a;
                            }
                        }
                    }
                    // Each credit passes that full total, and consumeInventoryItem then clears
                    // every main-inventory slot strictly equal to the stack found.
                    for(ItemStack itemStack : player.field_71071_by.field_70462_a){
                        if (itemStack != null) {
                            if (ItemStackHelper.equalsStrict(itemStackInput, itemStack)) {
                                if(!creditExistingConsumer(player, itemStack, matchingCount * property.getPointAmount())) {
                                    createNewConsumer(player, itemStack, matchingCount * property.getPointAmount());
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Credits only the first record whose name equals the player's, and returns false when none
     * matches so the caller creates one. Items are removed at once, while the disk write runs five
     * seconds later on the scheduler thread.
     */
    public boolean creditExistingConsumer(EntityPlayer player, ItemStack itemStack, int amount) {
       for (PropertyEventConsumer consumer : consumerManager.getPlayers()) {
            if (consumer.getPlayerName().equals(player.func_70005_c_())) {
                consumer.setCountItems(consumer.getCountItems() + amount);
                scheduler.schedule(consumerManager::writeToDiskSafe, 5, TimeUnit.SECONDS);
                consumeInventoryItem(player, itemStack);
                return true;
            }
        }
       return false;
    }

    /**
     * Starts a record holding the credited amount and adds it to the manager's list. It then does
     * the same scheduled write and item removal as a credit.
     */
    private void createNewConsumer(EntityPlayer player, ItemStack itemStack, int amount) {
        PropertyEventConsumer consumer = PropertyEventConsumer.builder()
                .playerName(player.func_70005_c_())
                .countItems(amount)
                .build();
        consumerManager.getPlayers().add(consumer);
        scheduler.schedule(consumerManager::writeToDiskSafe, 5, TimeUnit.SECONDS);
        consumeInventoryItem(player, itemStack);
    }

    private void consumeInventoryItem(EntityPlayer player, ItemStack itemStack) {
        // Only the main inventory's stacks strictly equal to the credited one are taken.
        for (int slotIndex = 0; slotIndex < player.field_71071_by.field_70462_a.length; slotIndex++) {
            if (ItemStackHelper.equalsStrict(itemStack, player.field_71071_by.field_70462_a[slotIndex])) {
                player.field_71071_by.func_70299_a(slotIndex, null);
            }
        }
        // The inventory is sent to the player once, after all matching slots are cleared.
        ContainerUtils.sendInventoryContainer(player);
    }

    @Override
    public @NotNull Class<TileEntityEventConsumerRender> getSpecialRendererClass() {
        return TileEntityEventConsumerRender.class;
    }

    @Override
    public @NotNull String getModelName() {
        return "world_event_block";
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityEventConsumer();
    }
}
