// Stand-in for NEI's GuiRecipeTab (other mod, not shipped).
package codechicken.nei.recipe;

import java.util.HashMap;

public class GuiRecipeTab {
    /** Tab info by handler overlay id. */
    public static final HashMap<String, HandlerInfo> handlerMap = new HashMap<>();
}
