/*
 * NEI view that lists a lootbox's contents when its item is looked up. loadCraftingRecipes matches
 * the looked-up stack to a lootbox by registry name, wraps it in a CachedCaseRecipe that lays out
 * the lootbox's items, and adds that to arecipes. Drawing and tooltips then read the recipe back
 * by index. The background texture depends on whether the lootbox is all-in, the title is its
 * translated name, and item tooltips gain a coloured drop chance taken from rarity. One recipe is
 * shown per page, and no transfer rectangle is set.
 */
package ru.bravazo.tools.integration.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.ticglib.api.common.inventory.utils.InventoryUtil;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;
import ru.bravazo.tools.utils.ItemStackUtils;

public class LootboxRecipeHandler extends BaseRecipeHandler {

    @Override
    protected Rectangle rectangle() {
        return null;
    }

    @Override
    protected String catalystName() {
        return "simpletools:lootbox_econ_spawn";
    }

    @Override
    protected ItemStack catalystStack() {
        return ItemStackUtils.findItemStackInRegistryUnsafe("simpletools:item.lootbox_bonus");
    }

    @Override
    public int recipiesPerPage() {
        return 1;
    }

    @Override
    protected int handlerHeight() {
        return 90;
    }

    @Override
    protected int handlerWidth() {
        return 176;
    }

    @Override
    public String getRecipeName() {
        return StatCollector.func_74838_a("item.lootbox_econ_spawn.name");
    }

    public String getRecipeID() {
        return "simpletools.lootboxes";
    }

    @Override
    public String getOverlayIdentifier() {
        return "lootboxes";
    }

    @Override
    public void drawForeground(int recipe) {
        super.drawForeground(recipe);
        // The translated lootbox name is centred at x 84 near the top; other recipe types get no
        // title.
        CachedRecipe cachedRecipe = this.arecipes.get(recipe);
        if(cachedRecipe instanceof CachedCaseRecipe) {
            CachedCaseRecipe caseRecipe = (CachedCaseRecipe) cachedRecipe;
            drawCenteredString(caseRecipe.getLootboxName(caseRecipe.getLootbox()), 84, 4);
        }
    }

    @Override
    protected void drawTexture() {
        GuiDraw.drawTexturedModalRect(-5, 0, 0, 0, 176, 87);
    }

    @Override
    protected String guiTexture(int recipe) {
        CachedRecipe cachedRecipe = this.arecipes.get(recipe);
        if(cachedRecipe instanceof CachedCaseRecipe) {
            CachedCaseRecipe caseRecipe = (CachedCaseRecipe) cachedRecipe;
            return caseRecipe.getGuiTexture(caseRecipe.getLootbox());
        }
        // A non-lootbox recipe yields an empty name, so the bound path becomes
        // simpletools:textures/gui/nei/.png.
        return "";
    }

    public CachedCaseRecipe getCachedRecipe(Lootbox lootbox) {
        return new CachedCaseRecipe(lootbox);
    }

    public class CachedCaseRecipe extends CachedRecipe {
        protected List<PositionedStack> ingredients = new ArrayList<>();

        private final Lootbox lootbox;

        public Lootbox getLootbox() {
            return lootbox;
        }

        /**
         * Collects items from every non-empty manager lootbox whose name matches loot's, ignoring
         * case. The counter i carries on across matches, so positions never overlap. Normal boxes
         * use a 9-wide grid of 18-pixel cells starting at (3, 24), so item 10 lands at (21, 42).
         * All-in boxes put each item at y 41 and x 30 + (i % 9) * 90, so item 1 sits at 120.
         */
        public void setIngredients(Lootbox loot) {
            int i = 0;
            int x = 3;
            int y = 24;
            int itemsPerRow = 9;
            for(Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes()) {
                if(lootbox != null && !lootbox.isEmpty()) {
                    if(lootbox.getName().equalsIgnoreCase(loot.getName())) {
                        for(LootboxItem item : lootbox.getItems()) {
                            int stackX = x;
                            int stackY;
                            if(lootbox.isAllIn()) {
                                stackX += 27 + (i % itemsPerRow) * 90;
                                stackY = 41;
                            } else {
                                stackX = x + (i % itemsPerRow) * 18;
                                stackY = y + (i / itemsPerRow) * 18;
                            }
                            ingredients.add(new PositionedStack(item.getItemStack(), stackX, stackY));
                            i++;
                        }
                    }
                }
            }
        }

        @Override
        public PositionedStack getResult() {
            return null;
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // cycleticks / 20 chooses which permutation each stack shows, moving on once every 20
            // ticks.
            return getCycledIngredients(LootboxRecipeHandler.this.cycleticks / 20, ingredients);
        }

        /**
         * This must run before setIngredientPermutation in loadCraftingRecipes so that each stack
         * has permutations to choose from.
         */
        public void computeVisuals() {
            for(PositionedStack stack : ingredients) {
                stack.generatePermutations();
            }
        }

        @Override
        public boolean contains(Collection<PositionedStack> ingredients, @NotNull ItemStack ingredient) {
            return super.contains(ingredients, ingredient);
        }

        private String getGuiTexture(Lootbox lootbox) {
            if(lootbox != null && !lootbox.isEmpty()) {
                if(lootbox.isAllIn())
                    return "gui_nei_case_all_in";
                else
                    return "gui_nei_case";
            }
            return "";
        }

        private String getLootboxName(Lootbox lootbox) {
            String baseName = lootbox.getName();
            String translatedName;
            // Names starting with econ_ use a tile. key and all others use item.lootbox_; for
            // example, "gold" translates item.lootbox_gold.name.
            if(baseName.startsWith("econ_")) {
                translatedName = StatCollector.func_74838_a("tile." + baseName + ".name");
            } else {
                translatedName = StatCollector.func_74838_a("item.lootbox_" + baseName + ".name");
            }
            return translatedName;
        }

        /**
         * The layout is built once here, so later changes to the manager do not alter a recipe
         * that already exists.
         */
        public CachedCaseRecipe(Lootbox lootbox) {
            this.lootbox = lootbox;
            setIngredients(lootbox);
        }
    }

    @Override
    public List<String> handleItemTooltip(GuiRecipe guiRecipe, ItemStack itemStack, List<String> currenttip, int recipe) {
        super.handleItemTooltip(guiRecipe, itemStack, currenttip, recipe);
        CachedCaseRecipe cachedCaseRecipe = (CachedCaseRecipe) this.arecipes.get(recipe);
        Point mouse = getMouse(getGuiWidth(guiRecipe), getGuiHeight(guiRecipe));
        // Even-numbered recipes shift the mouse Y by 130 and odd ones by -45, and chance lines are
        // added only when the shifted Y is above 34. For example, mouse y 0 on recipe 0 gives 130,
        // so lines are added.
        int yOffset = (((recipe % 2) == 0) ? 130 : -45);
        Point relMouse = new Point(mouse.x + 38, mouse.y + yOffset);
        if(itemStack != null && relMouse.y > 34) {
            currenttip.add("");
            for(LootboxItem item : cachedCaseRecipe.getLootbox().getItems()) {
                if(item != null) {
                    if(NEIServerUtils.areStacksSameTypeCrafting(itemStack, item.getItemStack())) {
                        // The localized simpletools.nei.chance text has %s replaced by the colour
                        // code plus the rarity, and a percent sign is appended, so rarity 20 shows
                        // in light purple as 20%. Each lootbox item of the same type adds its own
                        // line.
                        currenttip.add(StatCollector.func_74838_a("simpletools.nei.chance").replace("%s", rarityColor(item) + String.valueOf(item.getRarity())) + "%");
                    }
                }
            }
        }
        return currenttip;
    }

    private EnumChatFormatting rarityColor(LootboxItem lootboxItem) {
        // Rarity of at least 61 is blue, at least 31 dark purple, at least 16 light purple, at
        // least 6 red, and anything lower gold.
        if (lootboxItem.getRarity() >= 61)
            return EnumChatFormatting.BLUE;
        else if (lootboxItem.getRarity() >= 31)
            return EnumChatFormatting.DARK_PURPLE;
        else if (lootboxItem.getRarity() >= 16)
            return EnumChatFormatting.LIGHT_PURPLE;
        else if (lootboxItem.getRarity() >= 6)
            return EnumChatFormatting.RED;
        else
            return EnumChatFormatting.GOLD;
    }

    @Override
    public void loadCraftingRecipes(ItemStack result) {
        // An unmatched or null result adds no recipe.
        Lootbox lootbox = getLootBox(result);
        if(lootbox != null) {
            CachedCaseRecipe cachedRecipe = this.getCachedRecipe(lootbox);
            cachedRecipe.computeVisuals();
            cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
            this.arecipes.add(cachedRecipe);
        }
    }

    private Lootbox getLootBox(ItemStack itemStack) {
        for(Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes()) {
            // Each lootbox's item is looked up as simpletools:lootbox_ plus its name, and the
            // first equal one wins. A null itemStack always ends with null.
            ItemStack lootboxStack = ItemStackUtils.findItemStackInRegistryUnsafe("simpletools:lootbox_" + lootbox.getName());
            if(itemStack != null) {
                if (InventoryUtil.isStackEqual(itemStack, lootboxStack)) {
                    return lootbox;
                }
            }
        }
        return null;
    }

}
