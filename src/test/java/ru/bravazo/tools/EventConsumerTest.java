/*
 * Runs the event block and its hologram on one client launch. start writes a config that credits
 * diamonds at 100 points and the two damages of event_ingredient at 1 and 5, deletes any saved
 * board, and keeps the launcher, client and overworld for all tests; stop ends the launch. Helpers
 * load a board file into the server's data, place holograms at (x, 64, 0), open a hologram screen
 * on a remote client, and hand that client's sent packets to the server. Hologram text is rebuilt
 * 1200 ticks after its last build, which several tests count out.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.tools.client.gui.GuiEventConsumerHologram;
import ru.bravazo.tools.common.block.BlockEventConsumer;
import ru.bravazo.tools.common.block.BlockEventConsumerHologram;
import ru.bravazo.tools.common.inventory.container.ContainerEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.component.hologram.HologramSettings;
import ru.bravazo.tools.config.property.PropertyEventConsumer;
import ru.bravazo.tools.manager.network.MessageEventConsumerSync;
import ru.bravazo.tools.manager.network.MessageHologramSettings;

import static org.junit.jupiter.api.Assertions.*;

public class EventConsumerTest {
    /**
     * Working directory, where the board is saved as event_consumer.json.
     */
    static final Path RUN = Paths.get(System.getProperty("user.dir"));
    static Launcher l;
    static Minecraft mc;
    static World w;
    // the screen's panel corner at 854x480 (GUI scale 2: 427x240, panel 256x156)
    static final int GX = 85, GY = 42;

    @BeforeAll
    static void start() throws Exception {
        LauncherTestBase.writeConfig("{\"eventConsumerSettings\":[{\"itemName\":\"minecraft:diamond\",\"pointAmount\":100},"
                + "{\"itemName\":\"simpletools:event_ingredient@0\",\"pointAmount\":1},{\"itemName\":\"simpletools:event_ingredient@1\",\"pointAmount\":5}]}");
        // Starts the board empty, so the first test can check that Steve is absent before the
        // delayed save.
        Files.deleteIfExists(RUN.resolve("event_consumer.json"));
        l = Launcher.start(Side.CLIENT);
        mc = l.minecraft;
        w = l.server.field_71305_c[0];
    }

    @AfterAll
    static void stop() {
        l.stop();
    }

    /**
     * Returns the logged-in server player with that name, or joins a new one.
     */
    static EntityPlayerMP serverPlayer(String name) {
        for (Object p : l.server.func_71203_ab().field_72404_b) {
            if (((EntityPlayerMP) p).func_70005_c_().equals(name)) return (EntityPlayerMP) p;
        }
        return l.server.func_71203_ab().join(name);
    }

    static String read(String file) throws Exception {
        return new String(Files.readAllBytes(RUN.resolve(file)), StandardCharsets.UTF_8);
    }

    /** The board's file, read into the server's data as at start (a client that the server syncs writes it back). */
    static void writeBoard(String players) throws Exception {
        Files.write(RUN.resolve("event_consumer.json"), ("{\"players\":[" + players + "]}").getBytes(StandardCharsets.UTF_8));
        SimpleTools.getInstance().getConsumerManager().readFromDisk();
    }

    static TileEntityEventConsumerHologram hologram(World world, int x) {
        // Flag 3 both notifies neighbours and sends the change to clients; metadata is 0. The tile
        // the block creates is returned.
        world.func_147465_d(x, 64, 0, SimpleTools.getInstance().getRegistry().getBlockEventConsumerHologram(), 0, 3);
        return (TileEntityEventConsumerHologram) world.func_147438_o(x, 64, 0);
    }

    /** The server player opens the hologram at x; the remote client of the same name shows its screen. */
    static GuiEventConsumerHologram openScreen(String name, int x) {
        EntityPlayerMP p = serverPlayer(name);
        // The server side opens first, so the player holds the hologram container. The remote
        // client then places the same block in its own world and activates it, which opens the
        // screen.
        hologram(w, x);
        assertTrue(p.field_71134_c.func_73078_a(p, w, null, x, 64, 0, 1, 0.5F, 0.2F, 0.5F));
        assertTrue(p.field_71070_bA instanceof ContainerEventConsumerHologram);
        mc.connectRemote(name);
        BlockEventConsumerHologram block = SimpleTools.getInstance().getRegistry().getBlockEventConsumerHologram();
        hologram(mc.field_71441_e, x);
        block.func_149727_a(mc.field_71441_e, x, 64, 0, mc.field_71439_g, 1, 0.5F, 0.2F, 0.5F);
        return (GuiEventConsumerHologram) mc.field_71462_r;
    }

    /** What the remote client sent reaches the server as bytes, with the player as sender. */
    static HologramSettings deliver(String name, int x) {
        List<FMLProxyPacket> sent = mc.func_147114_u().sent;
        for (FMLProxyPacket packet : sent) {
            // Every packet the client sent must be a settings message, and each is handed to the
            // server as sent by that player.
            assertTrue(NetworkManager.decode(packet) instanceof MessageHologramSettings);
            NetworkManager.deliverToServer(packet, serverPlayer(name));
        }
        // Cleared, so a later call delivers only packets sent after this one.
        sent.clear();
        return ((TileEntityEventConsumerHologram) w.func_147438_o(x, 64, 0)).getHologramSettings();
    }

    @Test
    void handInCreditsAndSaves() throws Exception {
        mc.joinSinglePlayer("Steve");
        EntityPlayerMP p = serverPlayer("Steve");
        SimpleCore.getInstance().getIntegrationManager().grantPermission("Steve", "group.adminhelper");
        BlockEventConsumer block = SimpleTools.getInstance().getRegistry().getBlockEventConsumer();
        w.func_147449_b(10, 63, 10, Blocks.field_150348_b);
        // Yaw 90 gives the placed block metadata 1, checked below.
        p.field_70177_z = 90;
        p.field_71071_by.field_70462_a[0] = new ItemStack(block);
        // Clicks the top (side 1) of the stone at y 63, so the lower half goes to y 64 and the
        // upper half to y 65.
        p.field_71134_c.func_73078_a(p, w, p.func_71045_bC(), 10, 63, 10, 1, 0.5F, 1F, 0.5F);
        assertSame(block, w.func_147439_a(10, 64, 10));
        assertEquals(1, w.func_72805_g(10, 64, 10));
        assertSame(block, w.func_147439_a(10, 65, 10));
        // The upper half has metadata 6, the value the event block's renderer skips, so the model
        // is drawn once.
        assertEquals(6, w.func_72805_g(10, 65, 10));
        // under a block the event block is not placed, and the block above stays
        w.func_147449_b(20, 63, 20, Blocks.field_150348_b);
        w.func_147449_b(20, 65, 20, Blocks.field_150348_b);
        p.field_71071_by.field_70462_a[0] = new ItemStack(block);
        p.field_71134_c.func_73078_a(p, w, p.func_71045_bC(), 20, 63, 20, 1, 0.5F, 1F, 0.5F);
        assertSame(Blocks.field_150348_b, w.func_147439_a(20, 65, 20));
        assertNotSame(block, w.func_147439_a(20, 64, 20));
        // The failed placement leaves the held stack at one.
        assertEquals(1, p.func_71045_bC().field_77994_a);

        p.field_71071_by.field_70462_a[1] = new ItemStack(Items.field_151045_i, 5);
        p.field_71071_by.field_70462_a[7] = new ItemStack(Items.field_151045_i, 3);
        p.field_71071_by.field_70462_a[8] = new ItemStack(Blocks.field_150348_b, 4);
        // gingerbread and sugar cookie: two damages of one item, each credited at its own points
        Item ingredient = (Item) Item.field_150901_e.func_82594_a("simpletools:event_ingredient");
        p.field_71071_by.field_70462_a[2] = new ItemStack(ingredient, 10, 0);
        p.field_71071_by.field_70462_a[3] = new ItemStack(ingredient, 4, 1);
        // diamonds with a tag are not credited, so they stay
        p.field_71071_by.field_70462_a[4] = new ItemStack(Items.field_151045_i, 2);
        p.field_71071_by.field_70462_a[4].func_77982_d(new NBTTagCompound());
        // Right-clicks the lower half with an empty hand, which hands in the inventory.
        assertTrue(p.field_71134_c.func_73078_a(p, w, null, 10, 64, 10, 2, 0.5F, 0.5F, 0F));
        // Reads the client's copy of the inventory, so the server's changes must have reached the
        // client.
        ItemStack[] client = mc.field_71439_g.field_71071_by.field_70462_a;
        assertNull(client[1]);
        assertNull(client[7]);
        assertEquals(4, client[8].field_77994_a);
        assertNull(client[2]);
        assertNull(client[3]);
        assertEquals(2, client[4].field_77994_a);
        List<PropertyEventConsumer> players = SimpleTools.getInstance().getConsumerManager().getPlayers();
        // Credited: 8 diamonds * 100 = 800, 10 of damage 0 * 1 = 10, and 4 of damage 1 * 5 = 20,
        // for 830 in all. The stone and the tagged diamonds add nothing.
        assertEquals(830, players.stream().filter(c -> c.getPlayerName().equals("Steve")).findFirst().get().getCountItems());
        assertFalse(read("event_consumer.json").contains("Steve"));
        long t0 = System.currentTimeMillis();
        String record = "{\"playerName\":\"Steve\",\"countItems\":830}";
        // Polls for up to 15 seconds for the saved record, with whitespace stripped so the file's
        // formatting does not matter.
        while (!read("event_consumer.json").replaceAll("\\s", "").contains(record) && System.currentTimeMillis() - t0 < 15000) {
            Thread.sleep(50);
        }
        assertTrue(read("event_consumer.json").replaceAll("\\s", "").contains(record));
        // The save arrives more than 4.5 seconds after polling started.
        assertTrue(System.currentTimeMillis() - t0 > 4500);
        block.getScheduler().schedule(() -> null, 0, TimeUnit.SECONDS).get(); // each credit's own write is done
    }

    /** P1 to P12, P<i> with i * 1000 points. */
    static String twelvePlayers() {
        StringBuilder players = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // A comma goes before every entry but the first.
            players.append(i > 1 ? "," : "").append("{\"playerName\":\"P").append(i).append("\",\"countItems\":").append(i * 1000).append('}');
        }
        return players.toString();
    }

    @Test
    void leaderboardFromFile() throws Exception {
        String players = twelvePlayers();
        writeBoard(players);
        TileEntityEventConsumerHologram tile = hologram(w, 40);
        // One tick builds the hologram text from the board.
        l.server.tick();
        String[] lines = tile.getHologramSettings().getHologramText();
        assertEquals("§cМировой квест", lines[0]);
        // Entry 1 is rank 1 in bold with the leader's name, and points print with spaces between
        // thousands, so 12000 shows as 12 000. Entries 1 to 10 hold the top ten and entry 11 the
        // footer.
        assertEquals("§a§l#1§r§l - §e§lP12§r§l - §f§l 12 000 очков", lines[1]);
        assertEquals("§7#4§r - §fP9§r - §f 9 000 очков", lines[4]);
        assertEquals("§7#10§r - §fP3§r - §f 3 000 очков", lines[10]);
        assertEquals("§7Таблица обновляется раз в минуту...", lines[11]);

        writeBoard("{\"playerName\":\"Z\",\"countItems\":99000}," + players);
        // 1199 more ticks leave the old text; the next tick, 1200 after the first build, brings in
        // Z. The checks read the array fetched earlier, so the same array is rewritten in place.
        for (int i = 1; i < 1200; i++) l.server.tick();
        assertEquals("§a§l#1§r§l - §e§lP12§r§l - §f§l 12 000 очков", lines[1]);
        l.server.tick();
        assertEquals("§a§l#1§r§l - §e§lZ§r§l - §f§l 99 000 очков", lines[1]);
        assertEquals("§7#10§r - §fP4§r - §f 4 000 очков", lines[10]);
        // With Z added there are 13 players, and P1, the lowest, is 13th.
        assertEquals(13, tile.getPlayerRank("P1"));

        tile.getHologramSettings().setTextSize(3);
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        // A tile written to NBT and read back keeps both its text lines and its text size.
        HologramSettings loaded = ((TileEntityEventConsumerHologram) TileEntity.func_145827_c(nbt)).getHologramSettings();
        assertArrayEquals(lines, loaded.getHologramText());
        assertEquals(3, loaded.getTextSize());

        mc.joinSinglePlayer("P2");
        mc.field_71466_p.drawn.clear();
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile).func_147500_a(tile, 0, 0, 0, 0F);
        assertTrue(mc.field_71466_p.drawn.contains("§f" + lines[1]));
        // P2 is the local player; behind Z and P12 down to P3, it ranks 12th of 13.
        assertTrue(mc.field_71466_p.drawn.contains("§7Ваше место в таблице: 12"));
    }

    @Test
    void tiedScoresShareOneLine() throws Exception {
        writeBoard("{\"playerName\":\"A\",\"countItems\":50},{\"playerName\":\"B\",\"countItems\":40},{\"playerName\":\"C\",\"countItems\":31}");
        TileEntityEventConsumerHologram tile = hologram(w, 50);
        l.server.tick();
        // B rises to A's 50, and the file order no longer follows score.
        writeBoard("{\"playerName\":\"A\",\"countItems\":50},{\"playerName\":\"C\",\"countItems\":31},{\"playerName\":\"B\",\"countItems\":50}");
        for (int i = 0; i < 1200; i++) l.server.tick();
        String[] lines = tile.getHologramSettings().getHologramText();
        // Tied players share one line, with their names joined by a comma.
        assertEquals("§a§l#1§r§l - §e§lA, B§r§l - §f§l 50 очков", lines[1]);
        // C is #2, not #3, because equal scores take one rank. The noun's form follows the number,
        // so 31 gets a different form from 50.
        assertEquals("§a§l#2§r§l - §e§lC§r§l - §f§l 31 очко", lines[2]);
        // There are only two distinct scores, so entry 3 stays null.
        assertNull(lines[3]);
        assertEquals(2, tile.getPlayerRank("C"));
        assertEquals(1, tile.getPlayerRank("B"));
    }

    @Test
    void remoteClientKeepsSyncedBoardForRank() throws Exception {
        // the server's data: twelve players, the viewer P1 twelfth; the client's own file is empty
        writeBoard(twelvePlayers());
        // Overwrites the file after the server has read it, so the client cannot take the board
        // from disk.
        Files.write(RUN.resolve("event_consumer.json"), "{\"players\":[]}".getBytes(StandardCharsets.UTF_8));
        mc.connectRemote("P1");
        // The sync message is what gives the remote client the server's board.
        NetworkManager.deliverToClient(SimpleTools.getInstance().getNetworkManager().encode(new MessageEventConsumerSync()));
        TileEntityEventConsumerHologram tile = hologram(w, 90);
        l.server.tick();
        mc.field_71466_p.drawn.clear();
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile).func_147500_a(tile, 0, 0, 0, 0F);
        // P1, with 1000 points, is last of twelve.
        assertTrue(mc.field_71466_p.drawn.contains("§7Ваше место в таблице: 12"));
    }

    @Test
    void settingOnScreenReachesServerTile() {
        openScreen("Bob", 60);
        mc.click(GX + 241, GY + 140, 0);         // model off
        mc.click(GX + 232, GY + 140, 0);         // rotation on
        mc.drag(GX + 60, GY + 135, GX + 177, GY + 135);  // shift X to 3
        mc.drag(GX + 60, GY + 145, GX + 98, GY + 145);   // shift Y to -2
        mc.click(GX + 219, GY + 144, 0);         // reset Y
        mc.click(GX + 14, GY + 136, 0);          // focus the size field
        mc.type((char) 0, 14);                   // Backspace: the field holds one digit
        mc.type('7', 8);
        mc.click(GX + 5, GY + 5, 0);             // unfocus
        mc.type((char) 0, 1);                    // Escape commits and closes
        assertNull(mc.field_71462_r);
        HologramSettings s = deliver("Bob", 60);
        assertFalse(s.isEnabled());
        assertTrue(s.isEnabledRotation());
        assertEquals(3, s.getShiftPosX());
        assertEquals(0, s.getShiftPosY());
        assertEquals(7, s.getTextSize());

        GuiEventConsumerHologram gui = openScreen("Bob", 60);
        // Fifty clicks on the panel keep the screen open while clicking. The next frame closes it
        // and posts a toast, whose title and subtitle are checked together.
        for (int i = 0; i < 50; i++) mc.click(GX + 100, GY + 60, 0);
        assertSame(gui, mc.field_71462_r);
        mc.renderFrame();
        assertNull(mc.field_71462_r);
        SimpleToast last = SimpleToast.getToasts().get(SimpleToast.getToasts().size() - 1);
        assertEquals("Я ведь тебя предупреждал!", last.getTitleText() + " " + last.getSubtitleText());
    }

    @Test
    void nonDigitSizeShowsToast() {
        openScreen("Eve", 70);
        mc.click(GX + 14, GY + 136, 0);
        mc.type((char) 0, 14);
        // A letter typed into the size field is refused when the screen commits.
        mc.type('x', 45);
        mc.click(GX + 5, GY + 5, 0);
        mc.type((char) 0, 1);
        SimpleToast last = SimpleToast.getToasts().get(SimpleToast.getToasts().size() - 1);
        assertEquals("Ошибка!", last.getTitleText());
        assertEquals("Вводите только цифры.", last.getSubtitleText());
        // The size delivered stays 1 instead of taking the letter.
        assertEquals(1, deliver("Eve", 70).getTextSize());
    }

    @Test
    void sliderOutOfRangeStopsAtEnds() {
        openScreen("Dan", 80);
        // Drags far past the right end and then to the window's left edge; the values stop at 5
        // and -5.
        mc.drag(GX + 60, GY + 135, GX + 400, GY + 135);
        mc.drag(GX + 60, GY + 145, 0, GY + 145);
        mc.type((char) 0, 1);
        HologramSettings s = deliver("Dan", 80);
        assertEquals(5, s.getShiftPosX());
        assertEquals(-5, s.getShiftPosY());
    }
}
