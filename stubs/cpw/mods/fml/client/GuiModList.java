// Stand-in for FML 1.7.10's GuiModList screen (host, not shipped): a plain screen.
package cpw.mods.fml.client;

import net.minecraft.client.gui.GuiScreen;

public class GuiModList extends GuiScreen {
}
