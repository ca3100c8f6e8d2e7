/*
 * Checks the recipe maker item and the clipboard support around it, with the single player Dev,
 * whose copies show as client toasts, and the remote player Bob, whose MessageClipboard packets
 * stay queued on his connection. make() puts a tile at a new x with an item frame two blocks
 * above, has Bob use the maker on it and returns the copied text, which is either lootbox JSON or
 * a recipe script line. copied() decodes Bob's queued packets, keeps the clipboard texts and
 * clears the queue, so each call sees only what came since the previous one. Other tests cover
 * mode toggling, /settoclipboard, click-to-copy chat and the "hand" argument of tweaker commands.
 */
package ru.bravazo.tools;

import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.block.workbench.TileWorkbench;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.awt.Desktop;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.*;
import net.minecraft.event.ClickEvent;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.bravazo.extraae.common.tile.machine.*;
import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.common.command.AbstractCommand;
import ru.bravazo.tools.manager.network.MessageClipboard;

/** The recipe maker on a client: Dev plays single player (toasts), Bob is remote (packets kept). */
public class RecipeMakerTest {
    /**
     * N is the line break plus tab expected between shaped recipe rows; ERROR is the line sent for
     * a refused mode or an unsupported tile.
     */
    static final String N = System.lineSeparator() + "\t", ERROR = "Вы выбрали неподходящий режим или данный блок не поддерживается.";
    static Launcher l;
    static Minecraft mc;
    static World world;
    static EntityPlayerMP dev, bob;
    static Item maker;
    /**
     * Each use() takes the next x from 10 upward, so no two tiles share a position.
     */
    static int nextX = 10;

    @BeforeAll
    static void start() throws Exception {
        LauncherTestBase.writeConfig("{}");
        l = Launcher.start(Side.CLIENT);
        mc = Minecraft.func_71410_x();
        world = l.server.field_71305_c[0];
        // Dev hosts the single player game on this client; Bob joins as a remote player whose
        // packets are kept rather than delivered.
        mc.joinSinglePlayer("Dev");
        dev = l.server.func_71203_ab().func_152612_a("Dev");
        bob = l.server.func_71203_ab().join("Bob");
        // The client player is made creative too, since the toggle test right-clicks with it.
        dev.field_71075_bZ.field_75098_d = bob.field_71075_bZ.field_75098_d = mc.field_71439_g.field_71075_bZ.field_75098_d = true;
        maker = (Item) Item.field_150901_e.func_82594_a("simpletools:recipe_maker");
    }

    static ItemStack hold(EntityPlayer p, ItemStack stack) {
        p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stack;
        return stack;
    }

    /** Texts of the MessageClipboards kept for Bob's remote client (decoded, re-encoded). */
    static List<String> copied() {
        List<String> out = new ArrayList<>();
        for (FMLProxyPacket p : bob.field_71135_a.sent) {
            ByteBuf buf = Unpooled.buffer();
            IMessage m = NetworkManager.decode(p);
            // Every message is re-encoded, but only MessageClipboard buffers are kept, and the
            // whole buffer is read as UTF-8 text.
            m.toBytes(buf);
            if (m instanceof MessageClipboard) out.add(buf.toString(StandardCharsets.UTF_8));
        }
        // Cleared so the next call returns only newer copies.
        bob.field_71135_a.sent.clear();
        return out;
    }

    static int run(ICommandSender p, String line) {
        return l.server.func_71187_D().func_71556_a(p, line);
    }

    /** The player uses the maker (right-clicked to CUSTOM when asked) on the tile, a frame above. */
    static void use(EntityPlayerMP p, boolean custom, TileEntity te, ItemStack frame) {
        int x = nextX++;
        // The tile sits at (x, 70, 0) and the frame at y 72 holds the stack meant as the recipe
        // output, or nothing when frame is null.
        world.func_147455_a(x, 70, 0, te);
        EntityItemFrame f = new EntityItemFrame(world, x, 72, 0, 0);
        f.func_82334_a(frame);
        world.func_72838_d(f);
        ItemStack stack = hold(p, new ItemStack(maker));
        // One right-click switches a new maker to CUSTOM, as the toggle test shows.
        if (custom) maker.func_77659_a(stack, world, p);
        // Cleared so that a reply from the maker is the first chat line.
        p.chat.clear();
        p.field_71134_c.func_73078_a(p, world, stack, x, 70, 0, 1, 0.5F, 0.5F, 0.5F);
    }

    static String make(boolean custom, TileEntity te, ItemStack frame) {
        use(bob, custom, te, frame);
        List<String> t = copied();
        // Null when nothing was copied, which is how refusals show up.
        return t.isEmpty() ? null : t.get(0);
    }

    static ItemStack stone(int meta) {
        return new ItemStack(Blocks.field_150348_b, 1, meta);
    }

    static ItemStack dia() {
        return new ItemStack(Items.field_151045_i);
    }

    /** MessageClipboard copies and toasts only where the desktop allows (not on a headless machine). */
    static final String COPIED = Desktop.isDesktopSupported() ? "Скопировано в буфер|" : null;

    static String toast() {
        List<SimpleToast> t = SimpleToast.getToasts();
        // The newest toast, as title and subtitle joined by "|".
        return t.isEmpty() ? null : t.get(t.size() - 1).getTitleText() + "|" + t.get(t.size() - 1).getSubtitleText();
    }

    @Test
    void creativeRightClickTogglesModeOthersUseItUp() {
        SimpleToast.clear();
        ItemStack stack = hold(mc.field_71439_g, new ItemStack(maker));
        // The first right-click stores CUSTOM in the stack's generatorType tag and shows a toast,
        // whose §0 codes are stripped before comparing.
        maker.func_77659_a(stack, mc.field_71441_e, mc.field_71439_g);
        assertEquals("CUSTOM", stack.func_77978_p().func_74779_i("generatorType"));
        assertEquals("Режим инструмента|§8Кастомный", toast().replace("§0", ""));
        assertEquals("Текущий режим: Кастомный", stack.func_82840_a(mc.field_71439_g, false).get(1));
        maker.func_77659_a(stack, mc.field_71441_e, mc.field_71439_g);
        assertEquals("Текущий режим: Ванильный", stack.func_82840_a(mc.field_71439_g, false).get(1));

        // Creative is turned back on before the checks, so a failed assertion does not leave Bob
        // in survival for later tests.
        bob.field_71075_bZ.field_75098_d = false;
        ItemStack bobs = hold(bob, new ItemStack(maker));
        maker.func_77659_a(bobs, world, bob);
        bob.field_71075_bZ.field_75098_d = true;
        // Outside creative the right-click uses up the stack and leaves it without a tag.
        assertEquals(0, bobs.field_77994_a);
        assertFalse(bobs.func_77942_o());
    }

    @Test
    void useOnChestCopiesLootboxConfigToClient() {
        TileEntityChest chest = new TileEntityChest();
        // Slot 0 holds 5 stone with meta 2 and slot 7 a diamond; the JSON lists them in slot
        // order, the meta as "@2", each with chance 99 and the name CHANGE_NAME.
        chest.func_70299_a(0, new ItemStack(Blocks.field_150348_b, 5, 2));
        chest.func_70299_a(7, dia());
        JsonObject json = JsonParser.parseString(make(true, chest, null)).getAsJsonObject();
        assertEquals("CHANGE_NAME", json.get("name").getAsString());
        assertEquals("[{\"itemName\":\"minecraft:stone@2\",\"itemCount\":5,\"chance\":99},"
                + "{\"itemName\":\"minecraft:diamond\",\"itemCount\":1,\"chance\":99}]", json.get("items").toString());
        assertEquals("[]", JsonParser.parseString(make(true, new TileEntityChest(), null))
                .getAsJsonObject().get("items").toString());

        SimpleToast.clear();
        // Dev is local, so the copy shows as a toast instead of a queued packet.
        use(dev, true, chest, null);
        assertEquals(COPIED, toast());
    }

    @Test
    void settoclipboardCopiesForPlayersOnly() {
        // The double space collapses to one, the angle brackets stay, and the command returns 1.
        assertEquals(1, run(bob, "/settoclipboard hello  <world>"));
        assertEquals(Collections.singletonList("hello <world>"), copied());
        SimpleToast.clear();
        assertEquals(1, run(dev, "/settoclipboard x"));
        assertEquals(COPIED, toast());

        bob.chat.clear();
        // Without text, the command answers with its usage line and copies nothing.
        run(bob, "/settoclipboard");
        assertEquals("Использование: /settoclipboard <text>", bob.chat.get(0).func_150260_c());
        assertTrue(copied().isEmpty());

        List<IChatComponent> said = new ArrayList<>();
        ICommandSender console = new ICommandSender() {
            public String func_70005_c_() { return "Server"; }
            public void func_145747_a(IChatComponent m) { said.add(m); }
        };
        // A sender that is not a player gets 0 and the permission message.
        assertEquals(0, run(console, "/settoclipboard hi"));
        assertEquals("You do not have permission to use this command.", said.get(0).func_150260_c());
    }

    @Test
    void chatWithIdBecomesClickToCopy() {
        // Only a message containing a <...> id gets the hover text and click command; the plain
        // one gets neither.
        dev.func_145747_a(new ChatComponentText("Is in hand: <minecraft:stone:3>"));
        dev.func_145747_a(new ChatComponentText("plain <not an id>"));
        List<IChatComponent> chat = mc.field_71439_g.chat;
        ChatStyle style = chat.get(chat.size() - 2).func_150256_b();
        assertEquals("§9CLICK TO COPY", style.func_150210_i().func_150702_b().func_150260_c());
        ClickEvent click = style.func_150235_h();
        assertEquals(ClickEvent.Action.RUN_COMMAND, click.func_150669_a());
        assertEquals("/settoclipboard  hand: <minecraft:stone:3>", click.func_150668_b());
        assertNull(chat.get(chat.size() - 1).func_150256_b().func_150235_h());

        SimpleToast.clear();
        // Running the click command as Dev copies and toasts like a typed command.
        assertEquals(1, run(dev, click.func_150668_b()));
        assertEquals(COPIED, toast());
    }

    @Test
    void tweakerHandCopiesHeldItemAndStillRuns() {
        List<String> ran = new ArrayList<>();
        for (String name : new String[] {"minetweaker", "crafttweaker"}) {
            // Both tweaker commands are registered here and only record their arguments, so the
            // test can check that they still run.
            l.server.func_71187_D().register(new AbstractCommand(name, ArrayList::new) {
                public String func_71518_a(ICommandSender s) { return name; }
                public void func_71515_b(ICommandSender s, String[] args) { ran.add(name + " " + String.join(" ", args)); }
                public boolean func_71519_b(ICommandSender s) { return true; }
                public List func_71516_a(ICommandSender s, String[] args) { return null; }
            });
        }
        // "hand" copies the held item's id: stone with meta 3 as <minecraft:stone:3>, the diamond
        // with no suffix.
        hold(bob, stone(3));
        assertEquals(1, run(bob, "/minetweaker hand"));
        hold(bob, dia());
        assertEquals(1, run(bob, "/crafttweaker hand"));
        // "names" copies nothing, but every call, both "hand" ones included, still reaches its
        // command.
        run(bob, "/minetweaker names");
        assertEquals(Arrays.asList("<minecraft:stone:3>", "<minecraft:diamond>"), copied());
        assertEquals(Arrays.asList("minetweaker hand", "crafttweaker hand", "minetweaker names"), ran);
    }

    @Test
    void refusedModeOrUnknownTileGivesErrorLine() {
        // Vanilla mode on a chest, and any mode on a plain TileEntity, copy nothing and send
        // ERROR.
        assertNull(make(false, new TileEntityChest(), null));
        assertEquals(ERROR, bob.chat.get(0).func_150260_c());
        assertNull(make(true, new TileEntity(), null));
        assertEquals(ERROR, bob.chat.get(0).func_150260_c());
    }

    @Test
    void thermalWorkbench() {
        TileWorkbench bench = new TileWorkbench();
        // Slots 0, 4 and 8 form the diagonal; meta 0 is printed without a suffix, and the frame's
        // diamond becomes the output.
        bench.craftingGrid[0] = stone(0);
        bench.craftingGrid[4] = dia();
        bench.craftingGrid[8] = stone(3);
        assertEquals("recipes.addShaped(<minecraft:diamond>, [[<minecraft:stone>, null, null]," + N
                + "[null, <minecraft:diamond>, null]," + N + "[null, null, <minecraft:stone:3>]]);",
                make(false, bench, dia()));
        // An empty bench with no frame item gives all-null rows and the CHANGE_TO:OUTPUT
        // placeholder.
        assertEquals("recipes.addShaped(<CHANGE_TO:OUTPUT>, [[null, null, null]," + N + "[null, null, null],"
                + N + "[null, null, null]]);", make(true, new TileWorkbench(), null));
    }

    @Test
    void aggregatorAndEtcher() {
        TileEntityAggregator aggregator = new TileEntityAggregator();
        // Inputs are listed in slot order, skipping empty slot 1, and every aggregator line
        // carries 1, 1000.
        aggregator.func_70299_a(0, stone(3));
        aggregator.func_70299_a(2, dia());
        assertEquals("mods.extraae.Aggregator.addRecipe(<minecraft:stone>, 1, 1000, [<minecraft:stone:3>, <minecraft:diamond>]);",
                make(true, aggregator, stone(0)));
        assertEquals("mods.extraae.Aggregator.addRecipe(<CHANGE_TO:OUTPUT>, 1, 1000, []);", make(true, new TileEntityAggregator(), null));

        TileEntityEtcher etcher = new TileEntityEtcher();
        // The etcher's inputs here are in slots 1 and 2, with the same 1, 1000.
        etcher.func_70299_a(1, stone(0));
        etcher.func_70299_a(2, stone(1));
        assertEquals("mods.extraae.Etcher.addRecipe(<minecraft:diamond>, 1, 1000, [<minecraft:stone>, <minecraft:stone:1>]);",
                make(true, etcher, dia()));
        assertEquals("mods.extraae.Etcher.addRecipe(<CHANGE_TO:OUTPUT>, 1, 1000, []);", make(true, new TileEntityEtcher(), null));
    }

    @Test
    void energizerAndImpulseCentrifuge() {
        TileEntityEnergizer energizer = new TileEntityEnergizer();
        // The energizer line carries 20000 and a single input, or null when slot 0 is empty.
        energizer.func_70299_a(0, stone(0));
        assertEquals("mods.extraae.Energizer.addRecipe(<minecraft:diamond>, 20000, <minecraft:stone>);",
                make(true, energizer, dia()));
        assertEquals("mods.extraae.Energizer.addRecipe(<CHANGE_TO:OUTPUT>, 20000, null);", make(true, new TileEntityEnergizer(), null));

        TileEntityImpulseCentrifuge centrifuge = new TileEntityImpulseCentrifuge();
        // The centrifuge line uses 1, 1000 and its slot 0 as the single input.
        centrifuge.func_70299_a(0, dia());
        assertEquals("mods.extraae.ImpulseCentrifuge.addRecipe(<minecraft:stone:3>, 1, 1000, <minecraft:diamond>);",
                make(true, centrifuge, stone(3)));
        assertEquals("mods.extraae.ImpulseCentrifuge.addRecipe(<CHANGE_TO:OUTPUT>, 1, 1000, null);",
                make(true, new TileEntityImpulseCentrifuge(), null));
    }
}
