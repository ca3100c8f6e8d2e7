/*
 * Central registration helper built on ModRegistry: SimpleTools calls its register methods during
 * init (blocks, items, entities, network messages, event handlers), in postInit (lootboxes) and on
 * each server start (commands). It keeps typed references to the blocks, items and entities it
 * creates so other code, such as the creative tab, can reach them through getters. Each reference
 * is null until its register method has run.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import ru.bravazo.simplecore.api.ModRegistry;
import ru.bravazo.ticglib.api.common.entity.EntityRegisterHelper;
import ru.bravazo.tools.common.block.BlockEventConsumer;
import ru.bravazo.tools.common.block.BlockEventConsumerHologram;
import ru.bravazo.tools.common.command.CommandClipboard;
import ru.bravazo.tools.common.entity.EntityPenguin;
import ru.bravazo.tools.common.entity.EntitySnowman;
import ru.bravazo.tools.common.item.ItemEventIngredient;
import ru.bravazo.tools.common.item.ItemRecipeMaker;
import ru.bravazo.tools.manager.network.MessageClipboard;
import ru.bravazo.tools.manager.network.MessageConfigSync;
import ru.bravazo.tools.manager.network.MessageDonateLootboxCongrats;
import ru.bravazo.tools.manager.network.MessageEventConsumerSync;
import ru.bravazo.tools.manager.network.MessageHologramSettings;
import ru.bravazo.tools.manager.network.MessageLootboxItemReceived;
import ru.bravazo.tools.manager.network.MessageOpenCase;
import ru.bravazo.tools.manager.network.MessageOverlaySaleScreen;
import ru.bravazo.tools.manager.network.MessageReceiveReward;
import ru.bravazo.tools.manager.network.MessageSyncRewards;

public class SimpleToolsRegistry extends ModRegistry<SimpleTools> {
    /**
     * Initialised after the superclass constructor has run, which is what lets it read the
     * inherited modInstance.
     */
    private final EntityRegisterHelper<SimpleTools> entityHelper = new EntityRegisterHelper<>(modInstance);

    public EntityRegisterHelper<SimpleTools> getEntityHelper() {
        return entityHelper;
    }

    private BlockEventConsumer blockEventConsumer;

    public BlockEventConsumer getBlockEventConsumer() {
        return blockEventConsumer;
    }

    private BlockEventConsumerHologram blockEventConsumerHologram;

    public BlockEventConsumerHologram getBlockEventConsumerHologram() {
        return blockEventConsumerHologram;
    }

    private ItemRecipeMaker itemRecipeMaker;

    public ItemRecipeMaker getItemRecipeMaker() {
        return itemRecipeMaker;
    }

    private ItemEventIngredient itemEventIngredient;

    public ItemEventIngredient getItemEventIngredient() {
        return itemEventIngredient;
    }

    private EntitySnowman entitySnowman;

    public EntitySnowman getEntitySnowman() {
        return entitySnowman;
    }

    private EntityPenguin entityPenguin;

    public EntityPenguin getEntityPenguin() {
        return entityPenguin;
    }

    public SimpleToolsRegistry(SimpleTools modInstance) {
        super(modInstance);
    }

    /**
     * Each block is passed to the base registerBlock together with the side flag, and the result
     * is cast back to the concrete type and stored for the getters.
     */
    public void registerBlocks(boolean clientSide) {
        blockEventConsumer = (BlockEventConsumer) registerBlock(
                new BlockEventConsumer(), clientSide
        );

        blockEventConsumerHologram = (BlockEventConsumerHologram) registerBlock(
                new BlockEventConsumerHologram(), clientSide
        );
    }

    /**
     * Same pattern as registerBlocks: register, cast back, keep the typed reference for the
     * getters.
     */
    public void registerItems(boolean clientSide) {
        itemRecipeMaker = (ItemRecipeMaker) registerItem(
                new ItemRecipeMaker(), clientSide
        );

        itemEventIngredient = (ItemEventIngredient) registerItem(
                new ItemEventIngredient(), clientSide
        );
    }

    /**
     * Needs the lootbox manager from preInit and is called from postInit after each lootbox has
     * loaded its items. The created lootbox blocks and items are registered but not stored here;
     * the creative tab finds them again by registry name.
     */
    public void registerLootbox(boolean clientSide) {
        modInstance.getLootBoxManager().createBlocks().forEach(blockLootbox -> {
            registerBlock(blockLootbox, clientSide);
        });

        modInstance.getLootBoxManager().createItems().forEach(itemLootBox -> {
            registerItem(itemLootBox, clientSide);
        });
    }

    /**
     * Entities go through the EntityRegisterHelper rather than the base registry, and the returned
     * objects are cast back and kept for the getters.
     */
    public void registerEntities(boolean clientSide) {
        entitySnowman = (EntitySnowman) entityHelper.registerEntity(
                new EntitySnowman(), clientSide
        );

        entityPenguin = (EntityPenguin) entityHelper.registerEntity(
                new EntityPenguin(), clientSide
        );
    }

    public void registerFluids(boolean clientSide) {

    }

    public void registerRecipes(boolean clientSide) {

    }

    /**
     * Registers each message class with the base registry; SimpleTools calls this once during
     * init.
     */
    public void registerNetworkMessages() {
        registerMessage(MessageClipboard.class);
        registerMessage(MessageOpenCase.class);
        registerMessage(MessageDonateLootboxCongrats.class);
        registerMessage(MessageConfigSync.class);
        registerMessage(MessageReceiveReward.class);
        registerMessage(MessageSyncRewards.class);
        registerMessage(MessageOverlaySaleScreen.class);
        registerMessage(MessageLootboxItemReceived.class);
        registerMessage(MessageHologramSettings.class);
        registerMessage(MessageEventConsumerSync.class);
    }

    /**
     * Called on every server start, so each start registers a new CommandClipboard on that
     * server's command event.
     */
    public void registerCommands(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandClipboard());
    }
}
