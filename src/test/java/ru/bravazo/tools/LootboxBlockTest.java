/*
 * Starts one client launcher for the whole class with two economy cases, then drives a placed
 * lootbox block through its GUI. place sets up a player and puts the block down, open right-clicks
 * it to get the container and tile entity, buy clicks the GUI button, and rewards counts what the
 * player received. The launcher, world and balance manager are static and shared by every test, so
 * each test uses its own player name and x coordinate to keep blocks and balances apart. The tests
 * cover charging, the free open after a run of paid ones, refusal without coins, stats and an NBT
 * round trip.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

import java.math.BigDecimal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.integration.IntegrationManager;
import ru.bravazo.tools.client.gui.GuiContainerBlockLootbox;
import ru.bravazo.tools.client.gui.GuiScreenLootboxStats;
import ru.bravazo.tools.common.block.BlockLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerBlockLootbox;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.common.tileentity.component.lootbox.LootboxStats;

import static org.junit.jupiter.api.Assertions.*;

public class LootboxBlockTest {
    static Launcher l;
    static Minecraft mc;
    static World world;
    static IntegrationManager money;

    @BeforeAll
    static void start() throws Exception {
        // econ_gold is a donate case with guaranteedFreeOpen 3 and a cost of 10. Its only items
        // are 2 diamonds and 3 chests, which rewards() relies on. econ_iron is not a donate case
        // and costs 5.
        LauncherTestBase.writeConfig("{\"cases\":[{\"name\":\"econ_gold\",\"color\":\"#FFD700\","
                + "\"donate\":true,\"guaranteedFreeOpen\":3,\"econCost\":10,\"items\":["
                + "{\"itemName\":\"minecraft:diamond\",\"itemCount\":2,\"chance\":5},"
                + "{\"itemName\":\"minecraft:chest\",\"itemCount\":3,\"chance\":1}]},"
                + "{\"name\":\"econ_iron\",\"color\":\"#AAAAAA\",\"econCost\":5,\"guaranteedFreeOpen\":2,\"items\":["
                + "{\"itemName\":\"minecraft:diamond\",\"itemCount\":1,\"chance\":5},"
                + "{\"itemName\":\"minecraft:stone\",\"itemCount\":16,\"chance\":95}]}]}");
        l = Launcher.start(Side.CLIENT);
        mc = l.minecraft;
        // This is the first of the server's worlds, so blocks placed here are the ones the client
        // sees.
        world = l.server.field_71305_c[0];
        money = SimpleCore.getInstance().getIntegrationManager();
    }

    /** Joins a player with the balance, holding one lootbox block, and places it on stone at (x, 64, 0). */
    static EntityPlayerMP place(String name, int balance, int x) {
        // Every test except the econ_iron one places the econ_gold box.
        return place(name, balance, x, "econ_gold");
    }

    static EntityPlayerMP place(String name, int balance, int x, String box) {
        mc.joinSinglePlayer(name);
        EntityPlayerMP player = l.server.func_71203_ab().func_152612_a(name);
        money.setBalance(name, BigDecimal.valueOf(balance));
        money.grantPermission(name, "group.adminhelper");
        // Slot 0 is the held slot, so the use call below places this single lootbox block.
        player.field_71071_by.field_70462_a[0] = new ItemStack((Item) Item.field_150901_e.func_82594_a("simpletools:lootbox_" + box));
        // The yaw is fixed so the placed block's metadata is predictable; placeBuyAndStats expects
        // 1.
        player.field_70177_z = 90;
        // Stone at y 63 gives the use call something to click. Using the item on side 1, the top
        // face, puts the lootbox at (x, 64, 0), where open() looks for it.
        world.func_147449_b(x, 63, 0, Blocks.field_150348_b);
        player.field_71134_c.func_73078_a(player, world, player.func_71045_bC(), x, 63, 0, 1, 0.5F, 1, 0.5F);
        return player;
    }

    static TileEntityLootboxForFree open(EntityPlayerMP player, int x) {
        // With a null stack this activates the block itself. It must succeed and leave the lootbox
        // container open on the server player.
        assertTrue(player.field_71134_c.func_73078_a(player, world, null, x, 64, 0, 1, 0.5F, 1, 0.5F));
        assertTrue(player.field_71070_bA instanceof ContainerBlockLootbox);
        return (TileEntityLootboxForFree) world.func_147438_o(x, 64, 0);
    }

    static GuiContainerBlockLootbox gui() {
        // The cast fails if any screen other than the lootbox GUI is open.
        return (GuiContainerBlockLootbox) mc.field_71462_r;
    }

    static void buy() {
        GuiButton b = gui().getOpenButton();
        // Clicks two pixels inside the button's top-left corner, then runs one tick before the
        // caller's assertions.
        mc.click(b.field_146128_h + 2, b.field_146129_i + 2, 0);
        mc.runTick();
    }

    /** The last line of the tooltip drawn with the mouse over the button, without formatting. */
    static String tooltipAt(GuiButton b) {
        mc.moveMouse(b.field_146128_h + 2, b.field_146129_i + 2);
        mc.renderFrame();
        // The regex removes each § together with the character after it. For example "§e10 монет"
        // becomes "10 монет".
        return gui().shownTooltip.get(gui().shownTooltip.size() - 1).replaceAll("§.", "").trim();
    }

    /** Rewards in the inventory: 2 diamonds or 3 chests each. */
    static int rewards(EntityPlayerMP player) {
        // Each diamond counts 3 and each chest counts 2, so one drop of 2 diamonds or of 3 chests
        // both add 6. For example, 2 diamonds plus 3 chests give 6 + 6 = 12, and 12 / 6 = 2
        // rewards. Partial stacks are cut off by integer division.
        int n = 0;
        for (ItemStack s : player.field_71071_by.field_70462_a) {
            n += s == null ? 0 : s.func_77973_b() == Items.field_151045_i ? s.field_77994_a * 3
                    : s.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) ? s.field_77994_a * 2 : 0;
        }
        return n / 6;
    }

    @Test
    void placeBuyAndStats() {
        EntityPlayerMP player = place("Alice", 25, 0);
        assertTrue(world.func_147439_a(0, 64, 0) instanceof BlockLootbox);
        assertEquals(1, world.func_72805_g(0, 64, 0));
        TileEntityLootboxForFree tile = open(player, 0);
        assertEquals("econ_gold", tile.getLootbox().getName());
        // Slot 0 of the box inventory previews the diamond. Slot 1 carries a lootboxItem NBT flag
        // of 1.
        assertEquals(Items.field_151045_i, tile.func_70301_a(0).func_77973_b());
        assertEquals(1, tile.func_70301_a(1).func_77978_p().func_74762_e("lootboxItem"));
        // 36 player slots plus 27 box slots.
        assertEquals(36 + 27, player.field_71070_bA.field_75151_b.size());
        assertEquals("Купить", gui().getOpenButton().field_146126_j);

        assertEquals("10 монет", tooltipAt(gui().getOpenButton()));
        assertEquals("Прогресс: 0 из 2", tooltipAt(gui().getOpenStats()));

        buy();
        // 25 − 10 = 15, so exactly one cost was charged.
        assertEquals(new BigDecimal(15), money.getBalance("Alice"));
        assertEquals(1, rewards(player));
        LootboxStats stats = tile.getStats();
        assertEquals(1, stats.getOpening());
        // Turnover grows by the price paid, here 10.
        assertEquals(new BigDecimal(10), stats.getTurnover());
        assertEquals(1, stats.getRareItem());
        assertTrue(stats.getLastOpening() > 0);

        // a creative player's info button shows the stats; Escape closes them
        mc.field_71439_g.field_71075_bZ.field_75098_d = true;
        GuiContainerBlockLootbox gui = gui();
        GuiButton info = gui.getOpenStats();
        mc.click(info.field_146128_h + 2, info.field_146129_i + 2, 0);
        assertTrue(mc.field_71462_r instanceof GuiScreenLootboxStats);
        mc.renderFrame();
        // Character 27 with key code 1 is Escape.
        mc.type((char) 27, 1);
        assertNull(mc.field_71462_r);
    }

    @Test
    void freeOpenAfterGuarantee() {
        EntityPlayerMP player = place("Bob", 20, 2);
        TileEntityLootboxForFree tile = open(player, 2);
        // Two paid opens at 10 each use up the whole balance of 20.
        buy();
        buy();
        assertEquals(BigDecimal.ZERO, money.getBalance("Bob"));
        // After the second paid open the button switches to its free "open" label.
        assertEquals("Открыть", gui().getOpenButton().field_146126_j);
        buy();
        // The third open leaves the balance at zero, so it was free, yet it is still counted and
        // still rewards.
        assertEquals(BigDecimal.ZERO, money.getBalance("Bob"));
        assertEquals(3, tile.getStats().getOpening());
        assertEquals(3, rewards(player));
        // After the free open the cycle restarts and the button goes back to the buy label.
        assertEquals("Купить", gui().getOpenButton().field_146126_j);
    }

    @Test
    void notDonateBoxChargesEveryOpen() {
        EntityPlayerMP player = place("Erin", 12, 8, "econ_iron");
        open(player, 8);
        assertEquals("Купить", gui().getOpenButton().field_146126_j);
        assertEquals("5 монет", tooltipAt(gui().getOpenButton()));
        buy();
        buy();
        // 12 − 5 − 5 = 2, so both opens of this non-donate box were charged.
        assertEquals(new BigDecimal(2), money.getBalance("Erin"));
    }

    @Test
    void refusedWithoutCoins() {
        // A balance of 5 is below the cost of 10.
        EntityPlayerMP player = place("Carol", 5, 4);
        TileEntityLootboxForFree tile = open(player, 4);
        // Toasts from earlier tests are cleared, so index 0 is this refusal's toast.
        SimpleToast.clear();
        buy();
        assertEquals(new BigDecimal(5), money.getBalance("Carol"));
        assertEquals("монет для покупки.", SimpleToast.getToasts().get(0).getSubtitleText().replaceAll("§.", ""));
        assertEquals(0, rewards(player));
        // A refused purchase gives no reward and records no opening.
        assertEquals(0, tile.getStats().getOpening());
    }

    @Test
    void savesAndLoads() {
        EntityPlayerMP player = place("Dave", 10, 6);
        TileEntityLootboxForFree tile = open(player, 6);
        buy();
        NBTTagCompound nbt = new NBTTagCompound();
        // The tile is written to NBT, then TileEntity.func_145827_c builds a fresh tile from that
        // tag. The checks compare the case name and each stat with the original.
        tile.func_145841_b(nbt);
        TileEntityLootboxForFree loaded = (TileEntityLootboxForFree) TileEntity.func_145827_c(nbt);
        assertEquals("econ_gold", loaded.getLootbox().getName());
        assertEquals(1, loaded.getStats().getOpening());
        assertEquals(new BigDecimal(10), loaded.getStats().getTurnover());
        assertEquals(tile.getStats().getLastOpening(), loaded.getStats().getLastOpening());
    }
}
