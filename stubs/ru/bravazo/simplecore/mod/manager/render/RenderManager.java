// Stand-in for simplecore's render manager (draws registered overlays; library, not shipped).
package ru.bravazo.simplecore.mod.manager.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

import ru.bravazo.simplecore.api.gui.overlay.GuiOverlayText;

/** Registered on the event buses by SimpleCore on the client. */
public class RenderManager {
    private final List<GuiOverlayText> overlays = new CopyOnWriteArrayList<>();

    public void registerOverlay(GuiOverlayText overlay) {
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        for (GuiOverlayText overlay : overlays) {
            if (overlay.canRender(event)) {
                overlay.render(event);
            }
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        for (GuiOverlayText overlay : overlays) {
            overlay.tick(event);
        }
    }
}
