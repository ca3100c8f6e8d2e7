/*
 * During the Christmas holiday, draws falling snow drops over a fixed set of menu screens after
 * each of them finishes drawing. A pool of 75 slots holds the drops. On every frame each empty or
 * dead slot has a small chance to receive a new drop. The pool is cleared whenever a screen opens
 * or the drawn screen's width changes, so drops never carry over from another screen or size.
 */
package ru.bravazo.tools.client.gui.overlay;

import cpw.mods.fml.client.GuiModList;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreenOptionsSounds;
import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.ScreenChatOptions;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.widgets.Drop;

public class GuiOverlayEasterEggEventHandler extends ModComponent {

    private static final ResourceLocation TEXTURE = new ResourceLocation("simpletools",
            "textures/gui/snow.png");

    public static Random RANDOM = new Random();
    /**
     * Screens are matched by exact class in drawGui, so subclasses of these screens get no snow.
     */
    public static final Set GUIS = new HashSet();

    /**
     * This starts at 0, so the first matching draw at any real width triggers reset() and creates
     * the pool.
     */
    private int prevGuiW;

    static {
        // Screens that get the snow overlay
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiMainMenu.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiMultiplayer.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiSelectWorld.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiCreateWorld.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiLanguage.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiControls.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiScreenResourcePacks.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiScreenOptionsSounds.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(ScreenChatOptions.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiStats.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiIngameMenu.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiModList.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiOptions.class);
        GuiOverlayEasterEggEventHandler.GUIS.add(GuiVideoSettings.class);
    }

    private Drop[] cloud;

    public GuiOverlayEasterEggEventHandler() {
        super(SimpleTools.getInstance());
    }

    @SubscribeEvent
    public void drawGui(GuiScreenEvent.DrawScreenEvent.Post event) {
        // Nothing is drawn or reset outside the holiday.
        if (!SimpleTools.getInstance().getEnvironment().isChristmasHoliday()) return;
        if (event.gui != null && GuiOverlayEasterEggEventHandler.GUIS.contains(event.gui.getClass())) {
            // A width change means a resize, so old drops sized for the previous screen are
            // discarded.
            if (this.prevGuiW != event.gui.field_146294_l) {
                this.prevGuiW = event.gui.field_146294_l;
                this.reset();
            }
            this.drawScreen(event.gui.field_146294_l, event.gui.field_146295_m, event.mouseX, event.mouseY);
        }
    }

    @SubscribeEvent
    public void openGui(GuiOpenEvent event) {
        // Each newly opened screen starts with an empty pool; closing a screen, where gui is null,
        // leaves it as it is.
        if (event.gui != null) this.reset();
    }

    public void drawScreen(final int width, final int height, final int mouseX, final int mouseY) {
        // The texture is bound and the 0.75 alpha is set once, for all drops drawn in this frame.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GuiOverlayEasterEggEventHandler.TEXTURE);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.75f);
        for (int id = 0; id < this.cloud.length; ++id) {
            final Drop drop = this.cloud[id];
            // A drop that dies while being drawn gets a respawn chance in the same frame, instead
            // of staying empty until the next one.
            if (drop == null || drop.isDead()) {
                this.createDropWithChance(id, width, height);
            } else {
                drop.draw(width, height, mouseX, mouseY);
                if (drop.isDead()) {
                    this.createDropWithChance(id, width, height);
                }
            }
        }
    }

    private void createDropWithChance(final int id, final int width, final int height) {
        // nextFloat()*100 ≤ 0.8 holds about 0.8% of the time. With all 75 slots empty, about 0.6
        // new drops appear per frame.
        if (GuiOverlayEasterEggEventHandler.RANDOM.nextFloat() * 100.0f <= 0.8f) {
            this.cloud[id] = new Drop(width, height);
        }
    }

    /**
     * Replaces every slot with null and drops all current drops at once.
     */
    private void reset() {
        this.cloud = new Drop[75];
    }

    public Drop[] getCloud() {
        return cloud;
    }

    public int getPrevGuiW() {
        return prevGuiW;
    }
}
