/*
 * Draws a progress strip of 36 star slots with a cap at each end, and keeps each slot's lit state
 * in a map. The strip is drawn at 0.4 scale, 38 px right of guiLeft and 8 px below guiTop.
 */
package ru.bravazo.tools.client.gui.widgets.lootbox;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ProgressLootboxReward extends Gui
{
    private final ResourceLocation texture = new ResourceLocation("simpletools", "textures/gui/overlay_lootbox_counter_progress.png");
    private final Map<Integer, Boolean> starStatuses = new HashMap<>();

    public void setStarStatus(int index, boolean enabled)
    {
        starStatuses.put(index, enabled);
    }

    public boolean getStarStatus(int index)
    {
        // Indexes never set read as false. Indexes outside 0–35 are stored but never drawn.
        return starStatuses.getOrDefault(index, false).booleanValue();
    }

    public void draw(Minecraft minecraft, int guiLeft, int guiTop)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef(22 + 16 + guiLeft, guiTop + 8, 0);
        GL11.glScalef(0.4f, 0.4f, 0.4f);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        minecraft.func_110434_K().func_110577_a(texture);
        // Left cap: the first 19×13 region of the texture.
        func_73729_b(0, 0, 0, 0, 19, 13);

        int posX = 0;

        for (int i = 0; i < 36; i++)
        {
            int width = 12;
            int height = 13;
            posX = 19 + i * width;

            // A lit slot samples u 50 and an unlit slot samples u 38, both 12 px wide.
            func_73729_b(posX, 0, getStarStatus(i) ? 50 : 38, 0, width, height);
        }

        // After the loop, posX holds the last slot's x: 19 + 35 * 12 = 439; the cap goes after it.
        func_73729_b(posX + 12, 0, 19, 0, 19, 13);

        GL11.glPopMatrix();
    }
}
