// Stand-in for Minecraft 1.7.10's GuiContainer (host, not shipped).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    /** Makes this screen's container the client player's open one and centres the panel. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
        // the tooltip of the stack in the slot under the mouse
        for (Slot slot : field_147002_h.field_75151_b) {
            // Unlike Minecraft, shown even while the cursor holds a stack, with lines uncoloured
            // and advanced tooltips off.
            int x = mouseX - field_147003_i - slot.field_75223_e, y = mouseY - field_147009_r - slot.field_75221_f;
            if (x >= -1 && x < 17 && y >= -1 && y < 17 && slot.func_75211_c() != null) {
                drawHoveringText(slot.func_75211_c().func_82840_a(field_146297_k.field_71439_g, false), mouseX, mouseY, field_146289_q);
            }
        }
    }

    protected void func_146979_b(int mouseX, int mouseY) {}

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** Escape or the inventory key closes the container. */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Ignores the hotbar, pick-block and drop keys that Minecraft also handles here.
        if (keyCode == 1 || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
