/*
 * Entry point of the SimpleTools mod, constructed by Forge, whose annotated handlers run through
 * preInit, init and postInit at load and serverStart/serverStop around each server session. The
 * constructor publishes the instance as a static singleton, and the other classes reach the shared
 * managers, the registry and the config through it. preInit detects other mods, reads config and
 * consumer data from disk and creates the lootbox and reward managers. init registers content,
 * messages and handlers. postInit loads lootbox contents, creates the recipe makers and registers
 * lootbox blocks and items, so it depends on the managers that preInit built.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.tools.client.gui.overlay.GuiOverlayEasterEggEventHandler;
import ru.bravazo.tools.client.gui.overlay.GuiOverlayLootboxDrop;
import ru.bravazo.tools.client.gui.overlay.GuiOverlayLootboxEventHandler;
import ru.bravazo.tools.common.event.EventHandlerPlayerEvent;
import ru.bravazo.tools.common.event.EventHandlerTooltip;
import ru.bravazo.tools.config.SimpleToolsConfig;
import ru.bravazo.tools.integration.SimpleToolsIntegration;
import ru.bravazo.tools.manager.EventConsumerManager;
import ru.bravazo.tools.manager.LootboxManager;
import ru.bravazo.tools.manager.RecipeMakerManager;
import ru.bravazo.tools.manager.RewardManager;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker;
import ru.bravazo.tools.manager.recipemaker.RecipeMakerLootbox;
import ru.bravazo.tools.manager.recipemaker.RecipeMakerThermalWorkBench;
import ru.bravazo.tools.manager.recipemaker.extraae.RecipeMakerAggregator;
import ru.bravazo.tools.manager.recipemaker.extraae.RecipeMakerEnergizer;
import ru.bravazo.tools.manager.recipemaker.extraae.RecipeMakerEtcher;
import ru.bravazo.tools.manager.recipemaker.extraae.RecipeMakerImpulseCentrifuge;

@Mod(
        modid = SimpleToolsEnvironment.MOD_ID,
        name = SimpleToolsEnvironment.MOD_NAME,
        version = SimpleToolsEnvironment.VERSION,
        dependencies = SimpleToolsEnvironment.DEPENDENCIES
)
public class SimpleTools implements IMod {
    /**
     * Assigned in the constructor, so getInstance() returns null until Forge has constructed the
     * mod.
     */
    private static SimpleTools instance;

    public static SimpleTools getInstance() {
        return instance;
    }

    /**
     * Static, so it is built when the class loads, before the constructor and before any
     * registration; the tab therefore looks up its items from the registry only when asked.
     */
    private static final SimpleToolsTab creativeTab = new SimpleToolsTab();

    public static SimpleToolsTab getCreativeTab() {
        return creativeTab;
    }

    private final SimpleToolsEnvironment environment = new SimpleToolsEnvironment();

    public SimpleToolsEnvironment getEnvironment() {
        return environment;
    }

    private final SimpleToolsRegistry registry = new SimpleToolsRegistry(this);

    public SimpleToolsRegistry getRegistry() {
        return registry;
    }

    private final RecipeMakerManager recipeMakerManager = new RecipeMakerManager();

    public RecipeMakerManager getRecipeMakerManager() {
        return recipeMakerManager;
    }

    /**
     * Конфигурация мода
     */
    private final SimpleToolsConfig config = new SimpleToolsConfig();

    public SimpleToolsConfig getConfig() {
        return config;
    }

    private final EventConsumerManager consumerManager = new EventConsumerManager();
    /**
     * Assigned only inside the Invoke.client block in preInit; until then, and wherever that block
     * does not run, it stays null, and later phases use it only through Invoke.client as well.
     */
    private SimpleToolsIntegration integration;

    public EventConsumerManager getConsumerManager() {
        return consumerManager;
    }

    public SimpleToolsIntegration getIntegration() {
        return integration;
    }

    private final NetworkManager networkManager = new NetworkManager();

    @Override
    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    private final GuiManager guiManager = new GuiManager();

    @Override
    public GuiManager getGuiManager() {
        return guiManager;
    }

    /**
     * getName() only returns a compile-time constant, so calling it from a field initializer,
     * before the constructor body runs, already yields the mod name.
     */
    private final Logger logger = LogManager.getLogger(
            getName()
    );

    /**
     * Менеджер лутбоксов мода
     */
    private LootboxManager lootBoxManager;
    /**
     * Both managers stay null until preInit creates them, and postInit and serverStart dereference
     * them without checks.
     */
    private RewardManager rewardManager;

    /**
     * Returns mod's internal logger instance
     */
    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Получение менеджера лутбоксов
     *
     * @return менеджер лутбоксов
     */
    public LootboxManager getLootBoxManager() {
        return lootBoxManager;
    }

    public RewardManager getRewardManager() {
        return rewardManager;
    }

    /**
     * Publishes this object as the singleton before any lifecycle handler runs, because the
     * registry, the tab and the handlers reach the mod through getInstance().
     */
    public SimpleTools() {
        instance = this;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        environment.init();
        config.readFromDisk();
        consumerManager.readFromDisk();

        // Интеграция пре инициализации
        Invoke.client(() -> {
            integration = new SimpleToolsIntegration();
            integration.preInit(event);
        });

        // The lootbox manager receives this mod instance; registerLootbox and the creative tab
        // later read it through getLootBoxManager().
        lootBoxManager = new LootboxManager(this);
        // The reward manager is told at construction whether this is the client side.
        rewardManager = new RewardManager(event.getSide().isClient());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registration runs in a fixed order: fluids, items, blocks, recipes, entities. The
        // getters for the item and block references (which the creative tab uses) return null
        // until their step has run.
        registry.registerFluids(event.getSide().isClient());
        registry.registerItems(event.getSide().isClient());
        registry.registerBlocks(event.getSide().isClient());
        registry.registerRecipes(event.getSide().isClient());
        registry.registerEntities(event.getSide().isClient());

        registry.registerNetworkMessages();
        // The player-event handler is registered on every side; the tooltip handler and the
        // lootbox drop overlay are only added inside both the client-side check and Invoke.client.
        registry.registerEventHandler(new EventHandlerPlayerEvent(this));

        if (event.getSide().isClient()) {
            Invoke.client(() -> {
                integration.init(event);
                registry.registerEventHandler(new EventHandlerTooltip(this));

                SimpleCore.getInstance().getRenderManager().registerOverlay(GuiOverlayLootboxDrop.INSTANCE);
            });
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Each lootbox loads its items here, in postInit, before the recipe makers are created and
        // before registerLootbox creates lootbox blocks and items further down.
        lootBoxManager.getLootboxes().forEach(Lootbox::loadItems);

        // Загрузка мейкеров
        recipeMakerManager.createMaker(RecipeMakerAggregator.class);
        recipeMakerManager.createMaker(RecipeMakerEtcher.class);
        recipeMakerManager.createMaker(RecipeMakerEnergizer.class);
        recipeMakerManager.createMaker(RecipeMakerImpulseCentrifuge.class);
        recipeMakerManager.createMaker(RecipeMakerLootbox.class);
        recipeMakerManager.createMaker(RecipeMakerThermalWorkBench.class);

        // Logs the simple class name of each maker that the manager reports, between start and end
        // marker lines.
        logger.info("Registered maker started:");
        for (RecipeMaker<?> maker : recipeMakerManager.getRecipeMakers()) {
            logger.info(maker.getClass().getSimpleName());
        }
        logger.info("Registered maker finished");

        if (event.getSide().isClient()) {
            Invoke.client(() -> {
                registry.registerEventHandler(new GuiOverlayLootboxEventHandler());
                registry.registerEventHandler(new GuiOverlayEasterEggEventHandler());
            });
        }

        // Placed after loadItems, so the lootbox blocks and items are created from lootboxes whose
        // contents are already loaded.
        registry.registerLootbox(event.getSide().isClient());

        // Unlike the handler registrations above, this call has no explicit side check around it.
        Invoke.client(() -> integration.postInit(event));
    }

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event) {
        registry.registerCommands(event);

        // Runs on every server start, after the commands are registered; serverStop stops the
        // reward manager again.
        rewardManager.start();
    }

    @Mod.EventHandler
    public void serverStop(FMLServerStoppingEvent event) {
        rewardManager.stop();

        // Consumer data is written when the server stops, after the reward manager has been
        // stopped.
        consumerManager.writeToDiskSafe();
    }

    @Override
    public String getName() {
        return SimpleToolsEnvironment.MOD_NAME;
    }

    @Override
    public String getModId() {
        return SimpleToolsEnvironment.MOD_ID;
    }

    /**
     * Reads the player through the client-side Minecraft class, so it belongs only in code paths
     * that run on the client.
     */
    public static EntityPlayer getPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }
}
