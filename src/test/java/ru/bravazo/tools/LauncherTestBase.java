/*
 * Writes a lootbox config, starts the launcher on the given side, and checks each step of startup.
 * It checks that the config's cases become a registered block and item, that recipe makers exist,
 * and that a message survives an encode and decode. It then checks that a command run by a joined
 * player sends that player a clipboard packet, and that stopping writes the event data file again.
 * The other tests also call writeConfig before Launcher.start, so the mod finds the JSON when it
 * loads.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.tools.common.block.BlockLootbox;
import ru.bravazo.tools.common.item.ItemLootbox;
import ru.bravazo.tools.manager.network.MessageClipboard;
import ru.bravazo.tools.manager.network.MessageOpenCase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads the mod through the launcher on one side and follows each lifecycle step to what the next reads.
 */
abstract class LauncherTestBase {
    /**
     * Two cases: econ_gold has an econCost and bonus sets donate. loadsAndRuns expects econ_gold
     * to register as an ItemBlock of a BlockLootbox and bonus to register as an ItemLootbox.
     */
    static final String CONFIG = "{\"cases\":[{\"name\":\"econ_gold\",\"color\":\"#FFD700\",\"econCost\":10,"
            + "\"items\":[{\"itemName\":\"minecraft:diamond\",\"itemCount\":1,\"chance\":50}]},"
            + "{\"name\":\"bonus\",\"color\":\"#00FF00\",\"donate\":true,"
            + "\"items\":[{\"itemName\":\"minecraft:stone\",\"itemCount\":2,\"chance\":5}]}]}";

    static void writeConfig(String json) throws Exception {
        // The path is resolved against the working directory, and mkdirs lets the first write
        // succeed when config/ is missing. Files.write replaces any earlier content, so each test
        // class's config overwrites the last one.
        File config = new File(System.getProperty("user.dir"), "config/SimpleTools.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    void loadsAndRuns(Side side) throws Exception {
        writeConfig(CONFIG);
        Launcher launcher = Launcher.start(side);
        SimpleTools mod = SimpleTools.getInstance();

        Item block = (Item) Item.field_150901_e.func_82594_a("simpletools:lootbox_econ_gold");
        assertInstanceOf(BlockLootbox.class, ((ItemBlock) block).field_150939_a);
        assertInstanceOf(ItemLootbox.class, Item.field_150901_e.func_82594_a("simpletools:lootbox_bonus"));
        assertEquals(6, mod.getRecipeMakerManager().getRecipeMakers().size());
        assertInstanceOf(MessageOpenCase.class, NetworkManager.decode(mod.getNetworkManager().encode(new MessageOpenCase())));

        EntityPlayerMP player = launcher.server.func_71203_ab().join("Steve");
        // Packets sent while joining are cleared, so index 0 below can only be the command's
        // packet.
        player.field_71135_a.sent.clear();
        // One is the command's result for this single successful run.
        assertEquals(1, launcher.server.func_71187_D().func_71556_a(player, "/settoclipboard hello"));
        assertInstanceOf(MessageClipboard.class, NetworkManager.decode(player.field_71135_a.sent.get(0)));

        File eventData = new File(System.getProperty("user.dir"), "event_consumer.json");
        // delete returns true only if the file already existed, so the assertion after stop proves
        // that stop wrote it again.
        assertTrue(eventData.delete());
        launcher.stop();
        assertTrue(eventData.exists());
    }
}
