// Stand-in for NEI's TemplateRecipeHandler (other mod, not shipped).
package codechicken.nei.recipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import net.minecraft.item.ItemStack;

/** Base of an NEI page: loadCraftingRecipes fills arecipes, one entry per recipe shown. */
public abstract class TemplateRecipeHandler {
    public final ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public final LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();
    public int cycleticks;

    public TemplateRecipeHandler() {
        loadTransferRects();
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public String getOverlayIdentifier() {
        return null;
    }

    public int recipiesPerPage() {
        return 2;
    }

    public void loadTransferRects() {
    }

    /** NEI's query: "item" with the stack asks for the recipes that make it. */
    public void loadCraftingRecipes(String outputId, Object... results) {
        if ("item".equals(outputId) && results.length > 0 && results[0] instanceof ItemStack) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    /**
     * This stub only binds the texture; NEI's own drawBackground also draws the handler's
     * background rectangle from it.
     */
    public void drawBackground(int recipe) {
        GuiDraw.changeTexture(getGuiTexture());
    }

    /**
     * NEI's own drawForeground binds the texture and sets GL state before drawExtras; here it only
     * calls drawExtras.
     */
    public void drawForeground(int recipe) {
        drawExtras(recipe);
    }

    public void drawExtras(int recipe) {
    }

    public List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> currenttip, int recipe) {
        return currenttip;
    }

    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public abstract List<PositionedStack> getIngredients();

        /** Shows permutation (cycle + slot index) of each stack, so slots do not all change together. */
        public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
            for (int i = 0; i < ingredients.size(); i++) {
                PositionedStack stack = ingredients.get(i);
                if (stack.items.length > 0) {
                    stack.setPermutationToRender((cycle + i) % stack.items.length);
                }
            }
            return ingredients;
        }

        /** Each stack that can be the ingredient shows it. */
        public void setIngredientPermutation(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack stack : ingredients) {
                for (int i = 0; i < stack.items.length; i++) {
                    if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.items[i])) {
                        stack.setPermutationToRender(i);
                        break;
                    }
                }
            }
        }

        public boolean contains(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack stack : ingredients) {
                if (stack.contains(ingredient)) {
                    return true;
                }
            }
            return false;
        }
    }
}
