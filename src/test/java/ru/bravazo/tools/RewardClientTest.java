/*
 * Checks the reward buttons of the in-game menu on a client connected to a remote server, using
 * RewardServerTest.CONFIG. The test sets Steve's time for today, delivers a MessageSyncRewards as
 * if from the server, opens the menu with Escape and moves the mouse over the second button. It
 * reads the buttons' private state by reflection, then clicks and checks that exactly one
 * MessageReceiveReward for that reward was sent.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.tools.client.gui.widgets.lootbox.ButtonReward;
import ru.bravazo.tools.manager.network.MessageReceiveReward;
import ru.bravazo.tools.manager.network.MessageSyncRewards;
import ru.bravazo.tools.manager.reward.Reward;
import ru.bravazo.tools.manager.reward.RewardAction;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Client connected to a remote server: the in-game menu's reward buttons and the claim they send. */
class RewardClientTest {

    /**
     * The declaring class is passed separately because bubbleString is declared on ButtonReward,
     * not on the runtime class of each button.
     */
    static Object field(Object o, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void syncedListShowsReadyButtonWhoseClickSendsClaim() throws Exception {
        LauncherTestBase.writeConfig(RewardServerTest.CONFIG);
        Launcher.start(Side.CLIENT);
        Minecraft mc = Minecraft.func_71410_x();
        mc.connectRemote("Steve");
        // 150000 is the time subtracted from the third reward's threshold below.
        SimpleCore.getInstance().getTimeManager().setTodayTime("Steve", 150_000);

        // The server's MessageSyncRewards reaches the client: coins already received, gem not yet.
        List<RewardAction> actions = SimpleTools.getInstance().getRewardManager().getActions();
        UUID gem = UUID.randomUUID();
        // The first action is marked received and the second is not; the second's id is kept to
        // check the claim.
        MessageSyncRewards sync = new MessageSyncRewards(Arrays.asList(
                Reward.builder().id(UUID.randomUUID()).action(actions.get(0)).received(true).build(),
                Reward.builder().id(gem).action(actions.get(1)).build()));
        NetworkManager.deliverToClient(SimpleTools.getInstance().getNetworkManager().encode(sync));

        mc.type((char) 0, 1); // Escape: the in-game menu
        assertInstanceOf(GuiInGameMenu.class, mc.field_71462_r);
        // 854x480 at GUI scale 2: the panel is at (44, 185); the gem button (107, 8) is 0.6 of 190x74.
        mc.moveMouse(44 + 120, 185 + 20);
        // One frame is drawn with the mouse in place before the buttons are inspected.
        mc.renderFrame();

        Object counter = field(mc.field_71462_r, mc.field_71462_r.getClass(), "guiCounter");
        @SuppressWarnings("unchecked")
        List<ButtonReward> buttons = (List<ButtonReward>) field(counter, counter.getClass(), "buttonRewards");
        String[] bubbles = new String[3];
        for (int i = 0; i < 3; i++) bubbles[i] = (String) field(buttons.get(i), ButtonReward.class, "bubbleString");
        // The third bubble shows the time left: with 18,000,000 this is toHumanTime(17,850,000).
        long late = SimpleTools.getInstance().getEnvironment().isAdditionalRewards() ? 12_000_000 : 18_000_000;
        assertArrayEquals(new String[]{"Получено", "Получить", TimeUtils.toHumanTime(late - 150_000, true)}, bubbles);
        // Only the second button passes both checks, and the third fails field_146124_l.
        assertTrue(buttons.get(1).field_146124_l && buttons.get(1).func_146115_a());
        assertFalse(buttons.get(2).field_146124_l);

        List<FMLProxyPacket> sent = mc.func_147114_u().sent;
        sent.clear();
        // A left click at the same point must send exactly one packet, byte-identical to an
        // encoded MessageReceiveReward(gem).
        mc.click(44 + 120, 185 + 20, 0);
        assertEquals(1, sent.size());
        assertInstanceOf(MessageReceiveReward.class, NetworkManager.decode(sent.get(0)));
        assertArrayEquals(SimpleTools.getInstance().getNetworkManager().encode(new MessageReceiveReward(gem)).payload(),
                sent.get(0).payload());
    }
}
