/*
 * Replaces every GuiInGameMenu that is about to open with an anonymous subclass that carries a
 * GuiOverlayLootboxCounter. The subclass forwards clicks and draws to the counter after the menu's
 * own handling, so the reward buttons are drawn over the menu. Each opening builds a fresh counter
 * from the current reward actions.
 */
package ru.bravazo.tools.client.gui.overlay;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.GuiOpenEvent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.tools.SimpleTools;

public class GuiOverlayLootboxEventHandler extends ModComponent<SimpleTools> {

    public GuiOverlayLootboxEventHandler() {
        super(SimpleTools.getInstance());
    }

    @SubscribeEvent
    public void onGuiOpenEvent(final GuiOpenEvent event) {
        if (event.gui instanceof GuiInGameMenu) {
            event.gui = new GuiInGameMenu() {

                // The counter takes this menu so it can query single-player state on every draw.
                private final GuiOverlayLootboxCounter guiCounter = new GuiOverlayLootboxCounter(this);

                @Override
                protected void func_73864_a(int mousePosX, int mousePosY, int buttonType) {
                    super.func_73864_a(mousePosX, mousePosY, buttonType);
                    this.guiCounter.mouseClicked(mousePosX, mousePosY, buttonType);
                }

                @Override
                public void func_73863_a(int mousePosX, int mousePosY, float renderPartialTicks) {
                    super.func_73863_a(mousePosX, mousePosY, renderPartialTicks);
                    this.guiCounter.drawScreen(this, mousePosX, mousePosY, renderPartialTicks);
                }

                @Override
                public boolean func_73868_f() {
                    return false;
                }

            };
        }
    }
}
