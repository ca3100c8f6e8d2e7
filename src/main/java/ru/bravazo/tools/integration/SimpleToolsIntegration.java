/*
 * Forwards the mod's lifecycle events to integration hooks, and only postInit does any work. On
 * the client, and only when the environment reports NEI as loaded, it asks the single
 * NEILootboxConfigure instance to register the lootbox recipe view. The other hooks are empty.
 */
package ru.bravazo.tools.integration;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.integration.nei.NEILootboxConfigure;

public class SimpleToolsIntegration {

    /**
     * Created together with this object on either side; nothing is registered until loadConfig
     * runs.
     */
    private final NEILootboxConfigure neiLootboxConfigure = new NEILootboxConfigure();

    public void preInit(FMLPreInitializationEvent event) {
        //Nothing
    }

    public void init(FMLInitializationEvent event) {
        //Nothing
    }

    public void postInit(FMLPostInitializationEvent event) {
        //NEI
        if(event.getSide().isClient()) {
            if (SimpleTools.getInstance().getEnvironment().isNeiLoaded()) {
                neiLootboxConfigure.loadConfig();
            }
        }
    }

    public void serverStarting(FMLServerStartingEvent event) {
        //Nothing
    }
}
