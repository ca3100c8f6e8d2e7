// Stand-in for simplecore's IMod (a mod built on simplecore; library, not shipped).
package ru.bravazo.simplecore.api;

import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;

public interface IMod {
    NetworkManager getNetworkManager();

    GuiManager getGuiManager();

    Logger getLogger();

    String getName();

    String getModId();
}
