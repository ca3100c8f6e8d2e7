// Stand-in for Minecraft 1.7.10's GuiSelectWorld screen (host, not shipped): a plain screen.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
}
