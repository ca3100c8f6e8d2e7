// Stand-in for simplecore's GuiInGameMenu (its replacement of the in-game menu; library, not shipped).
package ru.bravazo.simplecore.mod.client.gui.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** SimpleCore shows this instead of Minecraft's in-game menu (see SimpleCore's GuiOpenEvent handler). */
public class GuiInGameMenu extends GuiScreen {
    public boolean isSinglePlayer() {
        Minecraft minecraft = field_146297_k != null ? field_146297_k : Minecraft.func_71410_x();
        return minecraft != null && minecraft.func_71356_B();
    }
}
