/*
 * Shows a single text line announcing an item received from a lootbox, with its count and chance,
 * through one shared INSTANCE. Setting render to true starts the display. Client ticks advance
 * tickCounter only while it is shown. After a render call finds the counter at tickRate or above,
 * rendering is switched off and the counter is cleared for the next drop.
 */
package ru.bravazo.tools.client.gui.overlay;

import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import ru.bravazo.simplecore.api.gui.overlay.GuiOverlayText;

public class GuiOverlayLootboxDrop extends GuiOverlayText {

    public static GuiOverlayLootboxDrop INSTANCE = new GuiOverlayLootboxDrop();

    public String getItemDisplayName() {
        return this.itemDisplayName;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRarity() {
        return this.rarity;
    }

    public void setRarity(int rarity) {
        this.rarity = rarity;
    }

    public int getTickRate() {
        return this.tickRate;
    }

    public void setTickRate(int tickRate) {
        this.tickRate = tickRate;
    }

    public boolean isRender() {
        return this.render;
    }

    public void setRender(boolean render) {
        this.render = render;
    }

    public int getTickCounter() {
        return this.tickCounter;
    }

    public void setTickCounter(int tickCounter) {
        this.tickCounter = tickCounter;
    }

    private String itemDisplayName;
    private int count;
    private int rarity;
    private int tickRate;
    private boolean render;
    private int tickCounter;

    @Override
    public boolean canRender(RenderGameOverlayEvent.Pre event) {
        return this.render;
    }

    @Override
    protected void fillText(RenderGameOverlayEvent.Pre event) {
        // One translation argument carries the name, the "x" count and the chance percent, with a
        // color change before the chance part.
        this.addLine(new ChatComponentTranslation("simpletools.received_item",
                EnumChatFormatting.BLUE + this.itemDisplayName + " x" + this.count + EnumChatFormatting.RED +
                        " (Шанс: " + this.rarity + "%)"));
    }

    @Override
    public void render(RenderGameOverlayEvent.Pre event) {
        super.render(event);

        // The check runs after super.render, so the frame that reaches the limit is still drawn.
        // With tickRate 100 the line stays for 100 ticks; with tickRate 0 it disappears after its
        // first render.
        if (this.tickCounter >= this.tickRate) {
            this.render = false;
            this.tickCounter = 0;
        }
    }

    @Override
    public void tick(TickEvent.ClientTickEvent event) {
        // The counter advances only while the line is shown, so time spent hidden never counts
        // toward the limit.
        if (this.render) {
            ++this.tickCounter;
        }
        super.tick(event);
    }

}
