// Stand-in for NEI's GuiRecipe (other mod, not shipped).
package codechicken.nei.recipe;

import net.minecraft.client.gui.GuiScreen;

/** The NEI recipe screen; handlers only read its size. */
public class GuiRecipe extends GuiScreen {
}
