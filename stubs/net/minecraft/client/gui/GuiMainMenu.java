// Stand-in for Minecraft 1.7.10's GuiMainMenu screen (host, not shipped): a plain screen.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
