/*
 * Checks login sync, the periodic event data sync, the creative tab, block placing and breaking
 * rights, and guarantee counters kept on respawn, on one client launcher shared by all tests.
 * Before launch, start() writes a case config (econ_gold and premium) and event_consumer.json with
 * Steve at 7 items into the working directory, because the login test expects exactly that data to
 * be sent. It also hooks an appender onto the mod's logger so tests can read its messages from
 * log. Each test uses its own player name and its own x range, and permissions granted by one test
 * stay in place for the rest of the run.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.tools.config.SimpleToolsConfig;
import ru.bravazo.tools.manager.network.MessageConfigSync;
import ru.bravazo.tools.manager.network.MessageEventConsumerSync;

import static org.junit.jupiter.api.Assertions.*;

/** Login sync, the creative tab, block protection and guarantee counters on respawn. */
public class PlayerEventTest {
    static Launcher l;
    static World world;
    /**
     * Formatted text of every logged message at INFO or above, filled by the appender and never
     * cleared.
     */
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        File dir = new File(System.getProperty("user.dir"));
        // The case names decide the item ids lootbox_econ_gold and lootbox_premium and the
        // attribute prefixes checked in the respawn test.
        LauncherTestBase.writeConfig("{\"cases\":["
                + "{\"name\":\"econ_gold\",\"color\":\"#FFD700\",\"donate\":true,\"econCost\":10,"
                + "\"items\":[{\"itemName\":\"minecraft:diamond\",\"itemCount\":1,\"chance\":50}]},"
                + "{\"name\":\"premium\",\"color\":\"#00FF00\",\"donate\":true,"
                + "\"items\":[{\"itemName\":\"minecraft:stone\",\"itemCount\":2,\"chance\":5}]}]}");
        // Steve with countItems 7 is what the login test expects to see delivered to the client.
        Files.write(new File(dir, "event_consumer.json").toPath(),
                "{\"players\":[{\"playerName\":\"Steve\",\"countItems\":7}]}".getBytes(StandardCharsets.UTF_8));
        l = Launcher.start(Side.CLIENT);
        world = l.server.field_71305_c[0];
        // The cast to the log4j core Logger is needed because only it allows adding an appender.
        org.apache.logging.log4j.core.Logger logger = (org.apache.logging.log4j.core.Logger) SimpleTools.getInstance().getLogger();
        // No filter or layout; the appender keeps only the formatted text of each message.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getMessage().getFormattedMessage());
            }
        };
        // A log4j appender must be started before it accepts events.
        appender.start();
        logger.addAppender(appender);
        // Lets the "Send ..." lines checked in the login test reach the appender.
        Configurator.setLevel(logger.getName(), Level.INFO);
    }

    @AfterAll
    static void stop() {
        l.stop();
    }

    static EntityPlayerMP join(String name) {
        return l.server.func_71203_ab().join(name);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            l.server.tick();
        }
    }

    static long eventSyncs(EntityPlayerMP p) {
        // Counts only event data packets queued for the player; config syncs and other messages
        // are ignored.
        return p.field_71135_a.sent.stream().filter(x -> NetworkManager.decode(x) instanceof MessageEventConsumerSync).count();
    }

    static String lastChat(EntityPlayerMP p) {
        // Throws if the player has no chat yet, so callers use it only after a refusal message.
        return p.chat.get(p.chat.size() - 1).func_150260_c();
    }

    static Item item(String name) {
        // Registry lookup by "simpletools:" plus the name; the cast is needed because the lookup
        // returns Object.
        return (Item) Item.field_150901_e.func_82594_a("simpletools:" + name);
    }

    @Test
    public void loginSendsConfigAndEventData() {
        EntityPlayerMP p = join("Steve");
        // Copied because the live list is cleared further on.
        List<FMLProxyPacket> sent = new ArrayList<>(p.field_71135_a.sent);
        // Exactly two packets at login, config first and event data second.
        assertEquals(2, sent.size());
        assertInstanceOf(MessageConfigSync.class, NetworkManager.decode(sent.get(0)));
        assertInstanceOf(MessageEventConsumerSync.class, NetworkManager.decode(sent.get(1)));
        assertTrue(log.contains("Send STConfiguration to Steve."), log.toString());
        assertTrue(log.contains("Send ECConfiguration to Steve."), log.toString());

        // The client's copies are replaced by what arrived.
        SimpleToolsConfig config = SimpleTools.getInstance().getConfig();
        // Emptying both lists first proves that the delivered packets are what fills them again.
        config.setCases(new ArrayList<>());
        SimpleTools.getInstance().getConsumerManager().setPlayers(new ArrayList<>());
        sent.forEach(NetworkManager::deliverToClient);
        assertEquals(Arrays.asList("econ_gold", "premium"), Arrays.asList(config.getCases().get(0).getName(), config.getCases().get(1).getName()));
        assertEquals("Steve", SimpleTools.getInstance().getConsumerManager().getPlayers().get(0).getPlayerName());
        assertEquals(7, SimpleTools.getInstance().getConsumerManager().getPlayers().get(0).getCountItems());

        // Near the spawn: again at tick counts 0 and 600.
        p.field_71135_a.sent.clear();
        // The first tick is the one at count 0 and sends one sync; the next 599 send none; the
        // 601st, at count 600, sends the second.
        tick(1);
        assertEquals(1, eventSyncs(p));
        tick(599);
        assertEquals(1, eventSyncs(p));
        tick(1);
        assertEquals(2, eventSyncs(p));
    }

    @Test
    public void playerBeyond50BlocksGetsNoEventData() {
        EntityPlayerMP p = join("Faraway");
        // At 51.5 even 601 ticks, which always include a multiple of 600, bring no sync.
        p.func_70107_b(51.5, 64, 0.5);
        p.field_71135_a.sent.clear();
        tick(601);
        assertEquals(0, eventSyncs(p));
        // At 50.5 the player counts as near, and any 600 consecutive ticks hold exactly one sync
        // point.
        p.func_70107_b(50.5, 64, 0.5);
        tick(600);
        assertEquals(1, eventSyncs(p));
    }

    @Test
    public void creativeTabListsTheModsThings() {
        SimpleToolsTab tab = SimpleTools.getCreativeTab();
        SimpleToolsRegistry registry = SimpleTools.getInstance().getRegistry();
        assertEquals("simpletools", tab.func_78013_b());
        // The tab's icon stack is the recipe maker.
        assertSame(registry.getItemRecipeMaker(), tab.func_151244_d().func_77973_b());
        List<ItemStack> list = new ArrayList<>();
        tab.func_78018_a(list);
        List<Item> items = new ArrayList<>();
        list.forEach(s -> items.add(s.func_77973_b()));
        // Expected order: the consumer block, its hologram, one lootbox per case in config order,
        // the recipe maker, then the ingredient twice.
        assertEquals(Arrays.asList(Item.func_150898_a(registry.getBlockEventConsumer()),
                Item.func_150898_a(registry.getBlockEventConsumerHologram()), item("lootbox_econ_gold"),
                item("lootbox_premium"), registry.getItemRecipeMaker(),
                registry.getItemEventIngredient(), registry.getItemEventIngredient()), items);
        // The seventh entry is the second ingredient stack, with damage value 1.
        assertEquals(1, list.get(6).func_77960_j());
    }

    /** Puts the stack in the player's hand and uses it on the top of (x, 63, 0). */
    static boolean place(EntityPlayerMP p, ItemStack stack, int x) {
        // Stone at y 63 gives a top face to click, so a placed block lands at y 64.
        world.func_147449_b(x, 63, 0, Blocks.field_150348_b);
        p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stack;
        // Side 1 with the hit point at (0.5, 1.0, 0.5) targets the middle of that top face.
        return p.field_71134_c.func_73078_a(p, world, stack, x, 63, 0, 1, 0.5F, 1.0F, 0.5F);
    }

    @Test
    public void placingNeedsThePermission() {
        EntityPlayerMP guest = join("Guest"), admin = join("Admin");
        // Only Admin gets group.adminhelper; Guest has no permission.
        SimpleCore.getInstance().getIntegrationManager().grantPermission("Admin", "group.adminhelper");
        SimpleToolsRegistry registry = SimpleTools.getInstance().getRegistry();
        Item[] kinds = {item("lootbox_econ_gold"), Item.func_150898_a(registry.getBlockEventConsumer()),
                Item.func_150898_a(registry.getBlockEventConsumerHologram())};
        for (int i = 0; i < kinds.length; i++) {
            ItemStack stack = new ItemStack(kinds[i], 1);
            // A refusal returns false, sends the chat line, leaves y 64 and 65 empty and does not
            // use up the stack.
            assertFalse(place(guest, stack, 600 + i));
            assertEquals("Данный блок может устанавливать только администрация", lastChat(guest));
            assertSame(Blocks.field_150350_a, world.func_147439_a(600 + i, 64, 0));
            assertSame(Blocks.field_150350_a, world.func_147439_a(600 + i, 65, 0));
            assertEquals(1, stack.field_77994_a);

            // The same unused stack is then placed by Admin a few blocks further on.
            assertTrue(place(admin, stack, 610 + i));
            assertSame(Block.func_149634_a(kinds[i]), world.func_147439_a(610 + i, 64, 0));
        }
        // Successful placements send Admin no chat line.
        assertTrue(admin.chat.isEmpty());
        // Ordinary blocks are not restricted for players without the permission.
        assertTrue(place(guest, new ItemStack(Blocks.field_150348_b), 620));
    }

    @Test
    public void breakingWithoutPermissionIsRefused() {
        EntityPlayerMP guest = join("Breaker");
        Block lootbox = Block.func_149634_a(item("lootbox_econ_gold"));
        world.func_147449_b(700, 64, 0, lootbox);
        // A refused break returns false and leaves the lootbox in place, while stone next to it
        // breaks normally.
        assertFalse(guest.field_71134_c.func_73084_b(700, 64, 0));
        assertEquals("Данный блок может ломать только администрация", lastChat(guest));
        assertSame(lootbox, world.func_147439_a(700, 64, 0));
        world.func_147449_b(701, 64, 0, Blocks.field_150348_b);
        assertTrue(guest.field_71134_c.func_73084_b(701, 64, 0));
    }

    @Test
    public void breakingWithADiamondIsRefusedEvenWithPermission() {
        EntityPlayerMP admin = join("Miner");
        SimpleCore.getInstance().getIntegrationManager().grantPermission("Miner", "group.adminhelper");
        Block eventBlock = SimpleTools.getInstance().getRegistry().getBlockEventConsumer();
        world.func_147449_b(800, 64, 0, eventBlock);
        // A diamond in the hand is refused even with the permission, and the message carries a
        // "(diamond)" suffix.
        admin.field_71071_by.field_70462_a[admin.field_71071_by.field_70461_c] = new ItemStack(Items.field_151045_i);
        assertFalse(admin.field_71134_c.func_73084_b(800, 64, 0));
        assertEquals("Данный блок может ломать только администрация(diamond)", lastChat(admin));
        assertSame(eventBlock, world.func_147439_a(800, 64, 0));

        // With an empty hand the same admin breaks the block, leaving air.
        admin.field_71071_by.field_70462_a[admin.field_71071_by.field_70461_c] = null;
        assertTrue(admin.field_71134_c.func_73084_b(800, 64, 0));
        assertSame(Blocks.field_150350_a, world.func_147439_a(800, 64, 0));
    }

    @Test
    public void guaranteeCountersSurviveRespawn() {
        EntityPlayerMP p = join("Donor");
        // Each case only has the counter its kind uses: econ_gold a free open counter, premium a
        // rare item counter; the crossed names are absent.
        String free = "Lootbox_econ_gold:guaranteedFreeOpen", rare = "Lootbox_premium:guaranteedRareItem";
        assertEquals(0.0, p.func_110140_aT().func_111152_a(free).func_111125_b());
        assertEquals(0.0, p.func_110140_aT().func_111152_a(rare).func_111125_b());
        assertNull(p.func_110140_aT().func_111152_a("Lootbox_econ_gold:guaranteedRareItem"));
        assertNull(p.func_110140_aT().func_111152_a("Lootbox_premium:guaranteedFreeOpen"));
        // Base values 3 and 5 are set on the original player object.
        p.func_110140_aT().func_111152_a(free).func_111128_a(3);
        p.func_110140_aT().func_111152_a(rare).func_111128_a(5);

        // Respawn builds a new player object, which must carry both values over.
        EntityPlayerMP respawned = l.server.func_71203_ab().respawn(p, true);
        assertNotSame(p, respawned);
        assertEquals(3.0, respawned.func_110140_aT().func_111152_a(free).func_111125_b());
        assertEquals(5.0, respawned.func_110140_aT().func_111152_a(rare).func_111125_b());
    }
}
