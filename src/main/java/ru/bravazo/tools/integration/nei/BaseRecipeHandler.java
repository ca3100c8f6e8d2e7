/*
 * Shared base for the mod's NEI recipe views. The constructor registers tab info under the overlay
 * identifier, drawBackground binds a texture chosen per recipe and lets the subclass draw it, and
 * drawForeground hands off to drawExtras. Subclasses supply the name, catalyst, dimensions,
 * texture name and an optional transfer rectangle through the abstract methods. Helpers convert
 * the LWJGL mouse position to scaled GUI coordinates, read the recipe screen's size by reflection,
 * and check whether an ItemStack array or list holds a matching stack.
 */
package ru.bravazo.tools.integration.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.SimpleToolsRegistry;

public abstract class BaseRecipeHandler extends TemplateRecipeHandler {
    protected final Minecraft mc = Minecraft.func_71410_x();
    protected final SimpleToolsRegistry registry = SimpleTools.getInstance().getRegistry();

    /**
     * This runs the subclass overrides (overlay identifier, recipe name, dimensions, recipes per
     * page, catalyst name) before the subclass's own fields are set, so those overrides must not
     * rely on instance state. Registration happens once per identifier, so later instances keep
     * the first HandlerInfo.
     */
    public BaseRecipeHandler() {
        if(!(GuiRecipeTab.handlerMap.containsKey(getOverlayIdentifier()))) {
            HandlerInfo handlerInfo = new HandlerInfo(this.getRecipeName(), "SimpleTools", "simpletools", false, "");
            handlerInfo.setHandlerDimensions(this.handlerHeight(), this.handlerWidth(), this.recipiesPerPage());
            handlerInfo.setItem(this.catalystName(), "");
            GuiRecipeTab.handlerMap.put(this.getOverlayIdentifier(), handlerInfo);
        }
    }

    public void loadTransferRects() {
        // A null rectangle means the view adds no clickable transfer area.
        if (rectangle() != null) {
            transferRects.add(new RecipeTransferRect(rectangle(), getOverlayIdentifier()));
        }
    }

    protected abstract Rectangle rectangle();

    @Override
    public String getGuiTexture() {
        return "simpletools:textures/gui/nei/neiBlank.png";
    }

    @Override
    public int recipiesPerPage() {
        return 3;
    }

    protected abstract String catalystName();

    protected abstract ItemStack catalystStack();

    protected abstract int handlerHeight();

    protected abstract int handlerWidth();

    @Override
    public void drawBackground(int recipe) {
        super.drawBackground(recipe);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The path is built from the subclass's texture name for this recipe, so gui_nei_case
        // becomes simpletools:textures/gui/nei/gui_nei_case.png. The push/pop and the blend
        // enable/disable surround drawTexture so its GL state stays contained.
        GuiDraw.changeTexture("simpletools:textures/gui/nei/" + guiTexture(recipe) + ".png");
        drawTexture();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    protected abstract void drawTexture();

    protected abstract String guiTexture(int recipe);

    @Override
    public void drawForeground(int recipe) {
        drawExtras(recipe);
    }

    protected void drawCenteredString(String text, int x, int y) {
        GL11.glDisable(GL11.GL_LIGHTING);
        // The text starts half its measured width to the left of x, which centres it on x.
        // Lighting is turned off for the draw and turned back on afterwards.
        GuiDraw.drawString(text, x - (mc.field_71466_p.func_78256_a(text) / 2), y, 0x00FFFFFF, false);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @NotNull
    @Contract("_, _ -> new")
    protected Point getMouse(int width, int height) {
        // Returns the mouse position relative to a 90 by 54 area centred in the given size; for
        // width 300 and height 200 the origin is (105, 73).
        int guiLeft = (width - 90) / 2;
        int guiTop = (height - 54) / 2;
        return new Point(getMousePosition().x - guiLeft, getMousePosition().y - guiTop);
    }

    protected int getGuiWidth(GuiRecipe gui) {
        try {
            // Tries the "width" field first, then field_146294_l. If neither can be read the
            // result is 0; only an error other than a missing "width" field is logged.
            Field f = gui.getClass().getField("width");
            return (int) f.get(gui);
        } catch (NoSuchFieldException e) {
            try {
                Field f = gui.getClass().getField("field_146294_l");
                return (int) f.get(gui);
            } catch (Exception exception) {
                return 0;
            }
        } catch (Exception exception) {
            SimpleTools.getInstance().getLogger().warn(exception);
            return 0;
        }
    }

    /**
     * Uses the same lookup order as getGuiWidth, trying "height" first and then field_146295_m.
     */
    protected int getGuiHeight(GuiRecipe gui) {
        try {
            Field f = gui.getClass().getField("height");
            return (int) f.get(gui);
        } catch (NoSuchFieldException e) {
            try {
                Field f = gui.getClass().getField("field_146295_m");
                return (int) f.get(gui);
            } catch (Exception exception) {
                return 0;
            }
        } catch (Exception exception) {
            SimpleTools.getInstance().getLogger().warn(exception);
            return 0;
        }
    }

    @NotNull
    protected Point getMousePosition() {
        Dimension size = this.displaySize();
        Dimension res = this.displayRes();
        // Scales the raw LWJGL position, whose Y counts up from the bottom, into scaled units with
        // Y counting down. For example, with an 854x480 display scaled to 427x240, raw (100, 100)
        // becomes (50, 189).
        return new Point(Mouse.getX() * size.width / res.width, size.height - Mouse.getY() * size.height / res.height - 1);
    }

    @NotNull
    protected Dimension displaySize() {
        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        return new Dimension(res.func_78326_a(), res.func_78328_b());
    }

    @NotNull
    @Contract(value = " -> new", pure = true)
    protected Dimension displayRes() {
        return new Dimension(mc.field_71443_c, mc.field_71440_d);
    }

    /**
     * A null array or a null item gives false. Otherwise the result is true at the first element
     * for which ItemStack.func_77989_b holds with the item. The list overload below works the same
     * way.
     */
    protected static boolean containsItemStack(ItemStack[] array, ItemStack item) {
        if(array == null)
            return false;
        if(item == null)
            return false;
        for(ItemStack is : array) {
            if(ItemStack.func_77989_b(is, item))
                return true;
        }
        return false;
    }

    protected static boolean containsItemStack(ArrayList<ItemStack> list, ItemStack item) {
        if(list == null)
            return false;
        if(item == null)
            return false;
        for(ItemStack is : list) {
            if(ItemStack.func_77989_b(is, item))
                return true;
        }
        return false;
    }

}
