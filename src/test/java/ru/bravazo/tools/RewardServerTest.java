/*
 * A dedicated-server test of the daily reward flow. It writes a reward config and a rewards.json
 * that already holds one claimed reward, then starts the server through the Launcher. Each test
 * joins a player with a set played time for today, polls the player's connection for the latest
 * MessageSyncRewards, and claims by delivering an encoded MessageReceiveReward as if it came from
 * that player's client. The toast sent back tells the outcome. The launcher, the db file and the
 * bonus flag are shared statics; each test uses its own player name so balances and inventories
 * don't mix.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.tools.manager.network.MessageReceiveReward;
import ru.bravazo.tools.manager.network.MessageSyncRewards;
import ru.bravazo.tools.manager.reward.sync.RewardSync;
import ru.bravazo.tools.manager.reward.sync.RewardSyncList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Dedicated server: the reward thread started by the launcher, claims as bytes from the player's client. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RewardServerTest {
    static final String CONFIG = "{\"rewards\":["
            + "{\"name\":\"coins\",\"rewardType\":\"ECONS\",\"data\":\"100\",\"timeUnit\":\"MINUTES\",\"timeCount\":1},"
            + "{\"name\":\"gem\",\"rewardType\":\"ITEM\",\"data\":\"minecraft:diamond\",\"timeUnit\":\"MINUTES\",\"timeCount\":2},"
            + "{\"name\":\"late\",\"rewardType\":\"ECONS\",\"data\":\"50\",\"timeUnit\":\"HOURS\",\"timeCount\":5},"
            + "{\"name\":\"cookie\",\"rewardType\":\"ITEM\",\"data\":\"simpletools:event_ingredient@1\",\"timeUnit\":\"MINUTES\",\"timeCount\":3}]}";
    /**
     * Id of the pre-saved reward; the restart test expects to be handed this same id back.
     */
    static final UUID STORED = UUID.randomUUID();
    static Launcher l;
    static File db;
    /**
     * Whether additional rewards were on at startup. It decides the expected payouts: 125 instead
     * of 100 coins, and 2 items instead of 1.
     */
    static boolean bonus;

    @BeforeAll
    static void start() throws Exception {
        File dir = new File(System.getProperty("user.dir"));
        LauncherTestBase.writeConfig(CONFIG);
        // The seed's dateKey is today's day of month and its playerId is Zed's offline UUID, so
        // Zed matches it on join.
        db = new File(dir, "rewards.json");
        // Saved earlier today (before a restart): Zed's claimed coins.
        Files.write(db.toPath(), ("{\"rewards\":[{\"id\":\"" + STORED + "\",\"playerId\":\""
                + UUID.nameUUIDFromBytes("OfflinePlayer:Zed".getBytes(StandardCharsets.UTF_8))
                + "\",\"action\":{\"name\":\"coins\",\"data\":\"100\",\"type\":\"ECONS\",\"timeUnit\":\"MINUTES\","
                + "\"timeCount\":1},\"received\":true}],\"dateKey\":" + LocalDate.now().getDayOfMonth() + "}")
                .getBytes(StandardCharsets.UTF_8));
        l = Launcher.start(Side.SERVER);
        // Read after start, once the mod's environment has been built.
        bonus = SimpleTools.getInstance().getEnvironment().isAdditionalRewards();
    }

    /**
     * Played time is set before joining, in milliseconds, so the reward thread sees it on its next
     * pass.
     */
    static EntityPlayerMP join(String name, long playedMillis) {
        SimpleCore.getInstance().getTimeManager().setTodayTime(name, playedMillis);
        return l.server.func_71203_ab().join(name);
    }

    /** Polls (5 s at most) until the supplier gives non-null: the reward thread runs once a second. */
    static <T> T await(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            T t = s.get();
            // Null means "not yet", which is why callers turn a boolean into true-or-null.
            if (t != null) return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The latest reward list on the player's connection, decoded from its bytes, once it passes the check. */
    static RewardSyncList synced(EntityPlayerMP p, Predicate<RewardSyncList> check) throws Exception {
        return await(() -> {
            List<FMLProxyPacket> sent = p.field_71135_a.sent;
            // Walks from the newest packet back. Only the latest sync is tested: if it fails the
            // check, the poll retries instead of looking at older ones.
            for (int i = sent.size() - 1; i >= 0; i--) {
                IMessage m = NetworkManager.decode(sent.get(i));
                if (m instanceof MessageSyncRewards) {
                    // The list is read from the message's private field by reflection.
                    RewardSyncList list = (RewardSyncList) field(m, "rewardSyncs");
                    return check.test(list) ? list : null;
                }
            }
            return null;
        });
    }

    static RewardSync find(RewardSyncList list, String action) {
        return list.stream().filter(s -> s.getActionName().equals(action)).findFirst().orElse(null);
    }

    static UUID reward(EntityPlayerMP p, String action) throws Exception {
        // Waits until the latest sync holds the action, so the reward thread has created it, then
        // takes its id.
        return find(synced(p, s -> find(s, action) != null), action).getRewardId();
    }

    /** The player's client sends MessageReceiveReward; returns the title of the toast it gets back. */
    static String claim(EntityPlayerMP p, UUID id) {
        // Remembering the size first limits the scan to packets sent in reply to this claim.
        int from = p.field_71135_a.sent.size();
        // The scan runs right after delivery. If no toast has been sent by then, claim returns
        // null.
        NetworkManager.deliverToServer(SimpleTools.getInstance().getNetworkManager().encode(new MessageReceiveReward(id)), p);
        for (FMLProxyPacket packet : p.field_71135_a.sent.subList(from, p.field_71135_a.sent.size())) {
            IMessage m = NetworkManager.decode(packet);
            if (m instanceof MessageToast) return ((MessageToast) m).getTitle();
        }
        return null;
    }

    /**
     * The balance is cut to an int.
     */
    static int balance(String name) {
        return SimpleCore.getInstance().getIntegrationManager().getBalance(name).intValue();
    }

    static String file() {
        try {
            return new String(Files.readAllBytes(db.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A read failure, for example after the stop test deletes the file, gives "", so
            // pending contains checks simply retry.
            return "";
        }
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void playedTimeCreatesRewardSyncsAndClaimPays() throws Exception {
        // 61 000 ms is just past coins' 1 minute but short of gem's 120 000, so exactly one entry
        // is expected.
        EntityPlayerMP p = join("Alex", 61_000);
        RewardSyncList list = synced(p, s -> !s.isEmpty());
        assertEquals(1, list.size());
        assertEquals("coins", list.get(0).getActionName());
        assertFalse(list.get(0).isReceived());
        UUID id = list.get(0).getRewardId();
        // Waits until the new reward id has been saved to rewards.json before claiming.
        await(() -> file().contains(id.toString()) ? true : null);

        assertTrue(claim(p, id).endsWith("Награда успешно"));
        // 100 coins from the config, or 125 with the bonus.
        assertEquals(bonus ? 125 : 100, balance("Alex"));
        // The claim pushes a fresh sync in which the entry is marked received.
        assertTrue(synced(p, s -> s.get(0).isReceived()).get(0).isReceived());
    }

    @Test
    void claimedRewardAnswersAlreadyReceived() throws Exception {
        EntityPlayerMP p = join("Bob", 61_000);
        UUID id = reward(p, "coins");
        claim(p, id);
        // A second claim of the same id is refused, and the balance below shows it paid only once.
        assertTrue(claim(p, id).endsWith("Вы уже получили"));
        assertEquals(bonus ? 125 : 100, balance("Bob"));
    }

    @Test
    void idNotHeldAnswersNotReached() throws Exception {
        // 30 000 ms is under the 1 minute threshold, so Carl's list stays empty; s -> true still
        // needs a sync to have been sent.
        EntityPlayerMP p = join("Carl", 30_000);
        assertTrue(synced(p, s -> true).isEmpty());
        // The id belongs to Alex2, so Carl doesn't hold it and gets the not-reached answer with no
        // payment.
        UUID alexs = reward(join("Alex2", 61_000), "coins");
        assertTrue(claim(p, alexs).endsWith("Вы еще не достигли"));
        assertEquals(0, balance("Carl"));
    }

    @Test
    void fullInventoryGivesToastAndNothing() throws Exception {
        // 121 000 ms covers gem's 2 minutes.
        EntityPlayerMP p = join("Dina", 121_000);
        UUID gem = reward(p, "gem");
        ItemStack[] slots = p.field_71071_by.field_70462_a;
        // Fills every main-inventory slot with a full stack so the diamond has nowhere to go.
        for (int i = 0; i < slots.length; i++) slots[i] = new ItemStack(Blocks.field_150348_b, 64);
        assertTrue(claim(p, gem).endsWith("У тебя недостаточно"));
        for (ItemStack s : slots) assertFalse(s.func_77973_b() == Items.field_151045_i);

        // Freeing slot 5 makes the same id claimable again, which shows the refused claim left it
        // unclaimed; the diamond lands in that slot.
        slots[5] = null;
        assertTrue(claim(p, gem).endsWith("Награда успешно"));
        assertEquals(Items.field_151045_i, slots[5].func_77973_b());
        assertEquals(bonus ? 2 : 1, slots[5].field_77994_a);
    }

    @Test
    void bonusItemRewardKeepsItsDamage() throws Exception {
        EntityPlayerMP p = join("Gus", 181_000);
        // 181 000 ms covers cookie's 3 minutes.
        UUID cookie = reward(p, "cookie");
        Field additional = SimpleToolsEnvironment.class.getDeclaredField("additionalRewards");
        additional.setAccessible(true);
        // Turns the bonus on through reflection; the finally block restores the startup value so
        // later tests keep their expectations.
        additional.set(SimpleTools.getInstance().getEnvironment(), true);
        try {
            assertTrue(claim(p, cookie).endsWith("Награда успешно"));
        } finally {
            additional.set(SimpleTools.getInstance().getEnvironment(), bonus);
        }
        // Gus's inventory was empty, so the items go to slot 0. Damage 1 comes from @1 in the
        // config, and count 2 comes from the bonus.
        ItemStack got = p.field_71071_by.field_70462_a[0];
        assertEquals(1, got.func_77960_j());
        assertEquals(2, got.field_77994_a);
    }

    @Test
    void rewardSavedBeforeRestartIsNotCreatedAgain() throws Exception {
        // The thread must reuse the saved entry rather than create a new coins reward: one entry,
        // id STORED, already received.
        EntityPlayerMP p = join("Zed", 61_000);
        RewardSyncList list = synced(p, s -> !s.isEmpty());
        assertEquals(1, list.size());
        assertEquals(STORED, list.get(0).getRewardId());
        assertTrue(list.get(0).isReceived());
    }

    @Test
    void newDayClearsRewards() throws Exception {
        EntityPlayerMP p = join("Eve", 61_000);
        UUID id = reward(p, "coins");
        int today = LocalDate.now().getDayOfMonth();
        // Played time goes to 0 first so coins is not created again once the day changes.
        SimpleCore.getInstance().getTimeManager().setTodayTime("Eve", 0);
        // today % 28 + 1 always differs from today: 5 gives 6, 28 gives 1, 31 gives 4.
        SimpleTools.getInstance().getRewardManager().getRewards().setDateKey(today % 28 + 1);
        synced(p, s -> find(s, "coins") == null);
        // The saved file must drop the old id and carry today's key again. Its format has a space
        // after the colon, unlike the seed.
        await(() -> !file().contains(id.toString()) && file().contains("\"dateKey\": " + today) ? true : null);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void serverStopEndsThreadWhichWritesOnceMore() throws Exception {
        Thread thread = SimpleTools.getInstance().getRewardManager().getThread();
        assertTrue(thread.isAlive());
        join("Finn", 61_000);
        // Deleting the file lets the last assertion prove the thread writes again while stopping.
        assertTrue(db.delete());
        l.stop();
        thread.join(3000);
        assertFalse(thread.isAlive());
        // After the thread ends, the manager no longer hands out a thread.
        assertNull(SimpleTools.getInstance().getRewardManager().getThread());
        assertTrue(file().contains("\"dateKey\""));
    }
}
