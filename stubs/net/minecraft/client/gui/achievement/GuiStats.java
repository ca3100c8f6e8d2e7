// Stand-in for Minecraft 1.7.10's GuiStats screen (host, not shipped): a plain screen.
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiScreen;

public class GuiStats extends GuiScreen {
}
