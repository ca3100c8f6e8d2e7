package ru.bravazo.tools.client.gui.widgets.button.slider;

import cpw.mods.fml.client.config.GuiSlider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

/**
 * Whole-number slider from -5 to 5 for one of the hologram's shifts. A click reports through the
 * screen as any button does; a drag reports each change of the whole value the same way.
 */
public class GuiSliderHologram extends GuiSlider {

    public GuiSliderHologram(int id, TileEntityEventConsumerHologram tile, int posX, int posY, double value) {
        // 165 by 8 fills the row up to the reset buttons at +217. The screen reads the value and
        // writes it into the tile's settings, so the tile itself is not kept here.
        super(id, posX, posY, 165, 8, "", "", -5.0D, 5.0D, value, false, true);
    }

    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        int before = getValueInt();
        super.func_146119_b(mc, mouseX, mouseY);
        if (getValueInt() != before) {
            reportToScreen(mc.field_71462_r);
        }
    }

    /**
     * actionPerformed is protected in GuiScreen, so it is reached by its name.
     */
    private void reportToScreen(GuiScreen screen) {
        if (screen == null) return;
        try {
            Method actionPerformed = GuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
            actionPerformed.setAccessible(true);
            actionPerformed.invoke(screen, this);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
