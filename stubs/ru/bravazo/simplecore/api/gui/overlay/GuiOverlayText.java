// Stand-in for simplecore's GuiOverlayText (lines of text over the game screen; library, not shipped).
package ru.bravazo.simplecore.api.gui.overlay;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/** Drawn by the render manager each frame it can render; the lines of the last frame stay readable. */
public abstract class GuiOverlayText {
    private final List<IChatComponent> lines = new ArrayList<>();

    public abstract boolean canRender(RenderGameOverlayEvent.Pre event);

    protected abstract void fillText(RenderGameOverlayEvent.Pre event);

    protected void addLine(IChatComponent line) {
        lines.add(line);
    }

    public List<IChatComponent> getLines() {
        return Collections.unmodifiableList(lines);
    }

    /** Refills the lines and draws them centred near the top of the screen. */
    public void render(RenderGameOverlayEvent.Pre event) {
        lines.clear();
        fillText(event);
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null) {
            return;
        }
        FontRenderer font = minecraft.field_71466_p;
        int width = new ScaledResolution(minecraft, minecraft.field_71443_c, minecraft.field_71440_d).func_78326_a();
        int posY = 20;
        for (IChatComponent line : lines) {
            String text = line.func_150260_c();
            font.func_78261_a(text, (width - font.func_78256_a(text)) / 2, posY, 0xFFFFFF);
            posY += 10;
        }
    }

    public void tick(TickEvent.ClientTickEvent event) {
    }
}
