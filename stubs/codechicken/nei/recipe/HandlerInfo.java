// Stand-in for NEI's HandlerInfo (other mod, not shipped).
package codechicken.nei.recipe;

/** How the recipe screen shows a handler's tab. */
public class HandlerInfo {
    public final String handlerName;
    public final String modName;
    public final String modId;
    public final boolean requiresMod;
    public final String excludedModId;
    public int height;
    public int width;
    public int maxRecipesPerPage;
    public String itemId;
    public String nbtString;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        this.handlerName = handlerName;
        this.modName = modName;
        this.modId = modId;
        this.requiresMod = requiresMod;
        this.excludedModId = excludedModId;
    }

    public void setHandlerDimensions(int height, int width, int maxRecipesPerPage) {
        this.height = height;
        this.width = width;
        this.maxRecipesPerPage = maxRecipesPerPage;
    }

    public void setItem(String itemId, String nbtString) {
        this.itemId = itemId;
        this.nbtString = nbtString;
    }
}
