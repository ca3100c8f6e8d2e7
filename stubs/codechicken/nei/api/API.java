// Stand-in for NEI's API (other mod, not shipped).
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.TemplateRecipeHandler;

public final class API {
    /** Every handler registered, in order. */
    public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<>();

    private API() {
    }

    public static void registerRecipeHandler(TemplateRecipeHandler handler) {
        recipeHandlers.add(handler);
    }
}
