/*
 * Drives one client launch that every test shares. start writes a config with two lootboxes, joins
 * single player as Steve and keeps the launcher, client, client player and server player in static
 * fields. Tests change the open screen on that same client, so each test sets the screen it needs
 * first.
 */
package ru.bravazo.tools;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.tools.client.gui.overlay.GuiOverlaySaleScreen;
import ru.bravazo.tools.integration.nei.LootboxRecipeHandler;
import ru.bravazo.tools.manager.network.MessageOverlaySaleScreen;

import static org.junit.jupiter.api.Assertions.*;

/** Snow over the menus, the sale screen the server opens, the NEI lootbox page. */
public class ClientScreensTest {
    static final ResourceLocation SNOW = new ResourceLocation("simpletools", "textures/gui/snow.png");
    static Launcher l;
    static Minecraft mc;
    static EntityClientPlayerMP client;
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() throws Exception {
        // Ten stone entries, damages 0 to 9, each at chance 40. With the diamond, the grid lootbox
        // lists 11 items.
        StringBuilder grid = new StringBuilder();
        for (int meta = 0; meta < 10; meta++) {
            grid.append("{'itemName':'minecraft:stone@").append(meta).append("','itemCount':1,'chance':40},");
        }
        String json = "{'cases':[{'name':'grid','color':'#FFAA00','econCost':0,'items':[" + grid
                + "{'itemName':'minecraft:diamond','itemCount':1,'chance':12}]},"
                + "{'name':'allin','color':'#00AAFF','allIn':true,'econCost':0,'items':["
                + "{'itemName':'minecraft:chest','itemCount':1,'chance':3},{'itemName':'minecraft:diamond','itemCount':2,'chance':70}]}]}";
        // Single quotes keep the Java literal readable and become double quotes to make valid
        // JSON.
        LauncherTestBase.writeConfig(json.replace('\'', '"'));
        l = Launcher.start(Side.CLIENT);
        mc = l.minecraft;
        client = mc.joinSinglePlayer("Steve");
        // Steve is the only player joined, so he is first in the server's list.
        steve = (EntityPlayerMP) l.server.func_71203_ab().field_72404_b.get(0);
    }

    /** Shows the screen, draws some frames, and gives the texture bound last. */
    static ResourceLocation draw(GuiScreen screen) {
        mc.func_147108_a(screen);
        // Cleared first, so null means no texture was bound during these frames, rather than one
        // left over from before.
        mc.field_71446_o.bound = null;
        for (int i = 0; i < 200; i++) {
            mc.renderFrame();
        }
        return mc.field_71446_o.bound;
    }

    @Test
    public void inGameMenuOpensWithoutRewards() {
        // With no screen open, the Escape key opens the in-game menu; it is closed again after one
        // frame so later tests start without a screen.
        mc.func_147108_a(null);
        mc.type((char) 0, 1); // Escape: the in-game menu, its reward buttons built from no rewards
        assertInstanceOf(GuiInGameMenu.class, mc.field_71462_r);
        mc.renderFrame();
        mc.func_147108_a(null);
    }

    @Test
    public void snowFallsOnListedMenusWhileTheHolidayFlagIsOn() {
        // The snow texture is expected only while the holiday flag is on; otherwise nothing is
        // bound.
        ResourceLocation expected = SimpleTools.getInstance().getEnvironment().isChristmasHoliday() ? SNOW : null;
        assertEquals(expected, draw(new GuiMainMenu()));
        mc.moveMouse(100, 100);
        assertEquals(expected, draw(new GuiOptions()));
        // matched by exact class: a screen not in the list gets none
        assertNull(draw(new GuiRecipe()));
        assertNull(draw(new GuiMainMenu() {}));
    }

    @Test
    public void saleMessageFromTheServerOpensTheSaleScreenOnThatPlayersClient() {
        // A second player whose sent packets are cleared, so the first packet afterwards is the
        // sale message.
        EntityPlayerMP alex = l.server.func_71203_ab().join("Alex");
        alex.field_71135_a.sent.clear();
        mc.func_147108_a(null);
        NetworkManager network = SimpleTools.getInstance().getNetworkManager();
        // Steve is the local client's player, so this opens the screen on this client.
        network.sendTo(new MessageOverlaySaleScreen("https://shop"), steve);
        GuiOverlaySaleScreen sale = assertInstanceOf(GuiOverlaySaleScreen.class, mc.field_71462_r);
        assertEquals(427, sale.field_146294_l);
        // 427 / 2 is 213 in integer division, and 213 - 88 gives 125, the same as centring a
        // 176-wide panel: (427 - 176) / 2.
        assertEquals(427 / 2 - 88, sale.getGuiLeft());
        // drawn with its own panel and no snow after it
        assertEquals(new ResourceLocation("simpletools", "textures/gui/halloween_screen.png"), draw(sale));

        network.sendTo(new MessageOverlaySaleScreen("https://shop"), alex);
        assertInstanceOf(MessageOverlaySaleScreen.class, NetworkManager.decode(alex.field_71135_a.sent.get(0)));
        // A message to another player goes into that player's connection and leaves this client's
        // screen unchanged.
        assertSame(sale, mc.field_71462_r);
    }

    static ItemStack lootbox(String name) {
        return new ItemStack((Item) Item.field_150901_e.func_82594_a("simpletools:lootbox_" + name));
    }

    static List<String> positions(TemplateRecipeHandler.CachedRecipe recipe) {
        List<String> out = new ArrayList<>();
        for (PositionedStack s : recipe.getIngredients()) {
            out.add(s.item.func_77960_j() + "@" + s.relx + "," + s.rely);
        }
        return out;
    }

    @Test
    public void neiLootboxPageLaysOutItemsAndShowsChancesByRarity() {
        // Exactly one lootbox handler must be registered; a second one would fail assertNull.
        LootboxRecipeHandler handler = null;
        for (TemplateRecipeHandler h : API.recipeHandlers) {
            if (h instanceof LootboxRecipeHandler) {
                assertNull(handler);
                handler = (LootboxRecipeHandler) h;
            }
        }
        assertNotNull(handler);

        handler.loadCraftingRecipes("item", lootbox("grid"));
        assertEquals(1, handler.arecipes.size());
        List<String> grid = positions(handler.arecipes.get(0));
        assertEquals(11, grid.size());
        // Items step 18 pixels from x 3, nine to a row. Damage 8 sits at 3 + 8 * 18 = 147, damage
        // 9 wraps to the next row at y 42, and the diamond, damage 0, follows at x 21.
        assertEquals("0@3,24", grid.get(0));
        assertEquals("8@147,24", grid.get(8));
        assertEquals("9@3,42", grid.get(9));
        assertEquals("0@21,42", grid.get(10));

        GuiRecipe page = new GuiRecipe();
        mc.func_147108_a(page);
        ItemStack diamond = new ItemStack(Items.field_151045_i);
        List<String> tip = handler.handleItemTooltip(page, diamond, diamond.func_82840_a(client, false), 0);
        // A chance of 12 is shown with colour code c, after a blank line at the end of the
        // tooltip.
        assertEquals("Шанс: \u00a7c12%", tip.get(tip.size() - 1));
        assertEquals("", tip.get(tip.size() - 2));

        handler.arecipes.clear();
        handler.loadCraftingRecipes("item", lootbox("allin"));
        handler.loadCraftingRecipes("item", new ItemStack(Items.field_151045_i));
        assertEquals(1, handler.arecipes.size());
        List<String> row = positions(handler.arecipes.get(0));
        assertEquals(2, row.size());
        // After both loads only one recipe is held, and its two items share one row, at x 30 and x
        // 120.
        assertTrue(row.get(0).endsWith("@30,41") && row.get(1).endsWith("@120,41"), row.toString());
        tip = handler.handleItemTooltip(page, diamond, new ArrayList<>(), 0);
        // A chance of 70 gets colour code 9 instead.
        assertEquals("Шанс: \u00a7970%", tip.get(1));
        tip = handler.handleItemTooltip(page, lootbox("grid"), new ArrayList<>(), 0);
        // The grid lootbox is not among this recipe's items, so it gets a single line, not the
        // blank-and-chance pair.
        assertEquals(1, tip.size());
    }
}
