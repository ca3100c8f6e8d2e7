// Stand-in for FML 1.7.10's config GuiSlider (host, not shipped): a button holding a value in a range.
package cpw.mods.fml.client.config;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
    /** Position along the bar, 0..1. */
    public double sliderValue;
    public double minValue;
    public double maxValue;
    public String dispString;
    public String suffix;
    public boolean showDecimal;
    public boolean drawString;
    public boolean dragging;

    public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix,
                     double minValue, double maxValue, double currentValue, boolean showDecimal, boolean drawString) {
        super(id, x, y, width, height, prefix);
        this.dispString = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.showDecimal = showDecimal;
        this.drawString = drawString;
        setValue(currentValue);
    }

    public double getValue() {
        return sliderValue * (maxValue - minValue) + minValue;
    }

    public int getValueInt() {
        return (int) Math.round(getValue());
    }

    public void setValue(double value) {
        sliderValue = (value - minValue) / (maxValue - minValue);
        label();
    }

    /** Keeps the value in range and relabels. */
    public void updateSlider() {
        sliderValue = Math.max(0.0D, Math.min(1.0D, sliderValue));
        label();
    }

    private void label() {
        if (!drawString) return;
        field_146126_j = dispString + (showDecimal
                ? String.format(Locale.ROOT, "%.1f", getValue()) : String.valueOf(getValueInt())) + suffix;
    }

    private void follow(int mouseX) {
        sliderValue = (mouseX - (field_146128_h + 4)) / (double) (field_146120_f - 8);
        updateSlider();
    }

    /** A press on the bar moves the value there and starts a drag. */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
        follow(mouseX);
        dragging = true;
        return true;
    }

    /** While dragging, each draw moves the value to the mouse. */
    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m && dragging) follow(mouseX);
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        dragging = false;
    }
}
