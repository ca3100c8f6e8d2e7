// Stand-in for Minecraft 1.7.10's GuiScreenOptionsSounds screen (host, not shipped): a plain screen.
package net.minecraft.client.gui;

public class GuiScreenOptionsSounds extends GuiScreen {
}
