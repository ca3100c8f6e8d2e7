// Stand-in for simplecore's mod class (the library the mod is built on; not shipped).
package ru.bravazo.simplecore.mod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.simplecore.mod.manager.integration.IntegrationManager;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.simplecore.mod.manager.render.RenderManager;
import ru.bravazo.simplecore.mod.manager.time.TimeManager;

/** Built by the launcher before the mods that depend on it. */
@Mod(modid = SimpleCore.MOD_ID, name = "SimpleCore", version = "1.0")
public class SimpleCore {
    public static final String MOD_ID = "simplecore";

    private static SimpleCore instance;

    private final NetworkManager networkManager = new NetworkManager(MOD_ID);
    private final RenderManager renderManager = new RenderManager();
    private final TimeManager timeManager = new TimeManager();
    private final IntegrationManager integrationManager = new IntegrationManager();

    public SimpleCore() {
        instance = this;
    }

    public static SimpleCore getInstance() {
        return instance;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        networkManager.registerMessage(MessageToast.class);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if (event.getSide().isClient()) {
            register(renderManager);
            register(new MenuReplacer());
        }
    }

    private static void register(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        if (FMLCommonHandler.instance().bus() != MinecraftForge.EVENT_BUS) {
            FMLCommonHandler.instance().bus().register(handler);
        }
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public TimeManager getTimeManager() {
        return timeManager;
    }

    public IntegrationManager getIntegrationManager() {
        return integrationManager;
    }

    /** Shows SimpleCore's in-game menu in place of Minecraft's, before other mods see the event. */
    public static class MenuReplacer {
        @SubscribeEvent(priority = EventPriority.HIGH)
        public void onGuiOpen(GuiOpenEvent event) {
            if (event.gui != null && event.gui.getClass() == GuiIngameMenu.class) {
                event.gui = new GuiInGameMenu();
            }
        }
    }
}
