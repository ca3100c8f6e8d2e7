// Stand-in for Minecraft 1.7.10's GuiMultiplayer screen (host, not shipped): a plain screen.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
}
