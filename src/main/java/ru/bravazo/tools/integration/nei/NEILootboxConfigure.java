/*
 * Logs a notice and registers one new LootboxRecipeHandler with NEI on each call.
 */
package ru.bravazo.tools.integration.nei;

import codechicken.nei.api.API;

import ru.bravazo.tools.SimpleTools;

public class NEILootboxConfigure {

    public void loadConfig() {
        SimpleTools.getInstance().getLogger().info("[SimpleTools]: Loading NEI compatibility...");
        API.registerRecipeHandler(new LootboxRecipeHandler());
    }

}
