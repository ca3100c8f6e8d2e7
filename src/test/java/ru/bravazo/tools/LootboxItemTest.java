/*
 * Starts a client launcher with four item cases and drives the hand-held lootbox. hold resets the
 * inventory and puts a stack in slot 0, rightClick calls the item's use method, sneaking or not,
 * and a GUI click at (left + 100, top + 30) opens one box. Steve is the client's player. Alex
 * joins only on the server and is used to receive broadcasts and to try a case that belongs to
 * someone else. Results are read from inventory counts, chat, toasts and the guaranteedRareItem
 * attribute. The players are shared between tests, so each test starts with hold.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;


import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.tools.client.gui.GuiContainerLootbox;
import ru.bravazo.tools.client.gui.overlay.GuiOverlayLootboxDrop;
import ru.bravazo.tools.common.inventory.container.ContainerLootbox;
import ru.bravazo.tools.manager.network.MessageDonateLootboxCongrats;

import static org.junit.jupiter.api.Assertions.*;

public class LootboxItemTest {
    static Launcher l;
    static Minecraft mc;
    static EntityClientPlayerMP client;
    static EntityPlayerMP steve, alex;

    @BeforeAll
    static void start() throws Exception {
        // Chances are 35, 5 and 60. The tests treat the 5% recipe_maker as the rare drop.
        String items = "[{'itemName':'minecraft:stone','itemCount':3,'chance':35},{'itemName':'simpletools:recipe_maker','itemCount':1,'chance':5},"
                + "{'itemName':'minecraft:diamond','itemCount':2,'chance':60}]";
        // gold guarantees a rare drop every third open, allin sets allIn, single has one diamond
        // item with guaranteedRareItem 2, and empty has no items.
        String json = "{'cases':[{'name':'gold','color':'#FFAA00','donate':true,'guaranteedRareItem':3,'econCost':0,'items':" + items + "},"
                + "{'name':'allin','color':'#FF0000','allIn':true,'econCost':0,'items':[{'itemName':'minecraft:stone','itemCount':1,'chance':50},{'itemName':'minecraft:diamond','itemCount':1,'chance':50}]},"
                + "{'name':'single','color':'#0000FF','donate':true,'guaranteedRareItem':2,'econCost':0,'items':[{'itemName':'minecraft:diamond','itemCount':1,'chance':60}]},"
                + "{'name':'empty','color':'#343434','econCost':0,'items':[]}]}";
        // The JSON is written with single quotes for readability, and these are swapped to double
        // quotes before writing.
        LauncherTestBase.writeConfig(json.replace('\'', '"'));
        l = Launcher.start(Side.CLIENT);
        mc = l.minecraft;
        client = mc.joinSinglePlayer("Steve");
        // Steve joined first, so he is entry 0 of the server's player list.
        steve = (EntityPlayerMP) l.server.func_71203_ab().field_72404_b.get(0);
        alex = l.server.func_71203_ab().join("Alex");
    }

    static ItemStack hold(EntityPlayer p, String box, int n) {
        // A fresh 36-slot array drops every item left by earlier tests, so count() sees only this
        // test's drops.
        p.field_71071_by.field_70462_a = new ItemStack[36];
        ItemStack s = new ItemStack((Item) Item.field_150901_e.func_82594_a("simpletools:lootbox_" + box), n);
        p.field_71071_by.field_70462_a[0] = s;
        return s;
    }

    static void rightClick(EntityPlayerMP p, boolean sneak) {
        // The sneak flag is set before use. In the tests below, a sneaking use opens a box at once
        // without a GUI.
        p.func_70095_a(sneak);
        ItemStack s = p.func_71045_bC();
        // func_77659_a is called directly on the held stack's item with the player's own world.
        s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
    }

    static int count(EntityPlayer p, String name) {
        Item item = Item.field_150901_e.func_82594_a(name);
        int n = 0;
        // Adds the stack sizes of every main-inventory stack that holds this item.
        for (ItemStack s : p.field_71071_by.field_70462_a) n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
        return n;
    }

    static String chat(EntityPlayer p) {
        StringBuilder b = new StringBuilder();
        // Joins every message the player received, with formatting codes removed, one per line.
        for (IChatComponent c : p.chat) b.append(c.func_150260_c().replaceAll("§.", "")).append('\n');
        return b.toString();
    }

    static double counter(EntityPlayer p) {
        // The guaranteedRareItem attribute holds how many gold opens count toward the next
        // guaranteed rare drop.
        return p.func_110140_aT().func_111152_a("Lootbox_gold:guaranteedRareItem").func_111125_b();
    }

    @Test
    public void previewAndOpenByButton() {
        ItemStack box = hold(steve, "gold", 5);
        rightClick(steve, false);
        // The first use writes the owner's UUID into the stack's NBT.
        assertEquals(steve.func_110124_au().toString(), box.func_77978_p().func_74779_i("UUID"));
        assertTrue(steve.field_71070_bA instanceof ContainerLootbox);
        GuiContainerLootbox gui = (GuiContainerLootbox) mc.field_71462_r;
        ContainerLootbox c = (ContainerLootbox) gui.field_147002_h;
        // The preview lists items by falling chance: diamond 60, stone 35, recipe_maker 5.
        assertEquals("minecraft:diamond", Item.field_150901_e.func_148750_c(c.func_75139_a(0).func_75211_c().func_77973_b()));
        assertEquals("minecraft:stone", Item.field_150901_e.func_148750_c(c.func_75139_a(1).func_75211_c().func_77973_b()));
        assertEquals("simpletools:recipe_maker", Item.field_150901_e.func_148750_c(c.func_75139_a(2).func_75211_c().func_77973_b()));
        // The GUI is 200 × 223 and centred on the screen. The mouse targets the middle of the
        // 16-pixel second slot, which is 18 pixels right of the first.
        int left = (gui.field_146294_l - 200) / 2, top = (gui.field_146295_m - 223) / 2;
        mc.moveMouse(left + 20 + 18 + 8, top + 63 + 8);
        mc.renderFrame();
        assertEquals("Шанс на выпадение: 35%", gui.shownTooltip.get(gui.shownTooltip.size() - 1));

        mc.click(left + 100, top + 30, 0);
        // One case of the five is used up.
        assertEquals(4, box.field_77994_a);
        // Dividing by each item's stack size turns counts into drops, and exactly one drop is
        // expected.
        assertEquals(1, count(steve, "minecraft:diamond") / 2 + count(steve, "minecraft:stone") / 3 + count(steve, "simpletools:recipe_maker"));
        GuiOverlayLootboxDrop o = GuiOverlayLootboxDrop.INSTANCE;
        mc.renderFrame();
        assertTrue(o.isRender());
        // The expected suffix depends on which item actually dropped.
        String got = count(steve, "minecraft:diamond") > 0 ? "x2 (Шанс: 60%)" : count(steve, "minecraft:stone") > 0 ? "x3 (Шанс: 35%)" : "x1 (Шанс: 5%)";
        String line = o.getLines().get(0).func_150260_c().replaceAll("§.", "");
        assertTrue(line.startsWith("Вы получили: ") && line.endsWith(got), line);
        // 300 ticks give the drop overlay time to stop rendering.
        for (int i = 0; i < 300; i++) mc.runTick();
        mc.renderFrame();
        assertFalse(o.isRender());
        client.func_71053_j();
    }

    @Test
    public void guaranteeGivesRareItemOnNthOpen() {
        ItemStack box = hold(steve, "gold", 5);
        // The counter is set to zero so the guarantee cycle starts from a known point.
        steve.func_110140_aT().func_111152_a("Lootbox_gold:guaranteedRareItem").func_111128_a(0);
        rightClick(steve, true);
        rightClick(steve, true);
        // Two sneaking opens raise the counter to 2 and use up two cases.
        assertEquals(2.0, counter(steve));
        assertEquals(3, box.field_77994_a);

        rightClick(steve, false);
        GuiContainerLootbox gui = (GuiContainerLootbox) mc.field_71462_r;
        int left = (gui.field_146294_l - 200) / 2, top = (gui.field_146295_m - 223) / 2;
        mc.moveMouse(left + 185, top + 15);
        mc.renderFrame();
        assertEquals("Прогресс: 2 из 3", gui.shownTooltip.get(2));

        int rare = count(steve, "simpletools:recipe_maker");
        // Chat and Alex's packets are cleared so only this open's output is checked.
        client.chat.clear();
        alex.field_71135_a.sent.clear();
        // This is the third open, so it gives the guaranteed recipe_maker and resets the counter
        // to 0. The drop is announced in chat and sent to Alex as a congrats packet.
        mc.click(left + 100, top + 30, 0);
        client.func_71053_j();
        assertEquals(rare + 1, count(steve, "simpletools:recipe_maker"));
        assertEquals(0.0, counter(steve));
        assertEquals(2, box.field_77994_a);
        assertTrue(chat(client).contains("Игрок Steve получил Создатель рецептов (Шанс 5%) из [item.lootbox_gold.name]"), chat(client));
        assertTrue(alex.field_71135_a.sent.stream().anyMatch(p -> NetworkManager.decode(p) instanceof MessageDonateLootboxCongrats));
    }

    @Test
    public void infoHoverAfterLastCaseWithEmptyHand() {
        hold(steve, "gold", 1);
        rightClick(steve, false);
        GuiContainerLootbox gui = (GuiContainerLootbox) mc.field_71462_r;
        int left = (gui.field_146294_l - 200) / 2, top = (gui.field_146295_m - 223) / 2;
        // Opening the last case empties the hand, but the GUI stays open.
        mc.click(left + 100, top + 30, 0);
        assertNull(client.func_71045_bC());
        assertSame(gui, mc.field_71462_r);
        // The tooltip is cleared first. It stays null after hovering the info area, so nothing was
        // drawn for the empty hand.
        gui.shownTooltip = null;
        mc.moveMouse(left + 185, top + 15);
        mc.renderFrame();
        assertNull(gui.shownTooltip);
        client.func_71053_j();
    }

    @Test
    public void allInLayoutAndOneItemBoxOpen() {
        ItemStack box = hold(steve, "allin", 2);
        rightClick(steve, false);
        GuiContainerLootbox gui = (GuiContainerLootbox) mc.field_71462_r;
        // The allIn layout is 190 pixels tall instead of 223, so the open button's y position is
        // computed from that height.
        mc.click((gui.field_146294_l - 200) / 2 + 100, (gui.field_146295_m - 190) / 2 + 30, 0);
        assertEquals(1, box.field_77994_a);
        client.func_71053_j();

        // one item, all below rarity 6: the preview shows it and the guaranteed open still gives it
        box = hold(steve, "single", 2);
        rightClick(steve, false);
        assertEquals(Items.field_151045_i, ((ContainerLootbox) steve.field_71070_bA).func_75139_a(0).func_75211_c().func_77973_b());
        client.func_71053_j();
        // With the counter at 1 and a guarantee of 2, the next open is the guaranteed one, even
        // though the case's only item is a 60% diamond.
        steve.func_110140_aT().func_111152_a("Lootbox_single:guaranteedRareItem").func_111128_a(1);
        rightClick(steve, true);
        assertEquals(1, box.field_77994_a);
        assertEquals(1, count(steve, "minecraft:diamond"));
        assertEquals(0.0, steve.func_110140_aT().func_111152_a("Lootbox_single:guaranteedRareItem").func_111125_b());
    }

    @Test
    public void anotherPlayersCaseIsRefused() {
        ItemStack box = hold(steve, "gold", 2);
        // Steve's first use binds the case to his UUID. The stack is then moved, unchanged, into
        // Alex's hand.
        rightClick(steve, false);
        client.func_71053_j();
        steve.field_71071_by.field_70462_a[0] = null;
        alex.field_71071_by.field_70462_a[0] = box;
        alex.chat.clear();
        rightClick(alex, false);
        rightClick(alex, true);
        assertFalse(alex.field_71070_bA instanceof ContainerLootbox);
        assertEquals(2, box.field_77994_a);
        // Splitting with limit −1 gives one more piece than there are matches, so the refusal text
        // appeared exactly twice: once for the plain use and once for the sneaking use.
        assertEquals(2, chat(alex).split("Этот кейс принадлежит другому игроку. Вы не можете его открыть", -1).length - 1);
    }

    @Test
    public void emptyCaseAndFullInventoryAreRefused() {
        ItemStack box = hold(steve, "empty", 2);
        steve.chat.clear();
        // A case with no items is refused with a chat line and is not used up.
        rightClick(steve, true);
        assertEquals("Lootbox is empty.\n", chat(steve));
        assertEquals(2, box.field_77994_a);

        box = hold(steve, "gold", 2);
        // Every slot except the box's is filled with full stone stacks, so there is no room for a
        // drop.
        for (int i = 1; i < 36; i++) steve.field_71071_by.field_70462_a[i] = new ItemStack(Blocks.field_150348_b, 64);
        SimpleToast.clear();
        rightClick(steve, true);
        assertEquals(2, box.field_77994_a);
        // substring(2) skips the first two characters of the toast title before comparing.
        assertEquals("У тебя недостаточно", SimpleToast.getToasts().get(0).getTitleText().substring(2));
    }
}
