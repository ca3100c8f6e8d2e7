/*
 * Grants configured playtime rewards on the server: a background thread wakes once a second,
 * checks every online player against each reward action, records new rewards in the database,
 * syncs each player's list to their client and saves to disk. Actions and the saved database are
 * loaded in the constructor, and stop ends the loop by interrupting the thread.
 */
package ru.bravazo.tools.manager;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.network.MessageSyncRewards;
import ru.bravazo.tools.manager.reward.RewardAction;
import ru.bravazo.tools.manager.reward.RewardDatabase;
import ru.bravazo.tools.manager.reward.sync.RewardSyncList;

public class RewardManager {

    private final List<RewardAction> actions;

    public List<RewardAction> getActions() {
        return actions;
    }

    private final RewardDatabase rewards = new RewardDatabase();
    private final boolean clientSide;

    @Nullable
    private volatile RewardSyncList rewardSyncs;
    private Thread thread;

    public RewardDatabase getRewards() {
        return rewards;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void setRewardSyncs(@Nullable RewardSyncList rewardSyncs) {
        this.rewardSyncs = rewardSyncs;
    }

    @Nullable
    public RewardSyncList getRewardSyncs() {
        return rewardSyncs;
    }

    public Thread getThread() {
        return thread;
    }

    public RewardManager(boolean clientSide) {
        this.clientSide = clientSide;
        actions = SimpleTools.getInstance().getConfig().getRewards().stream()
                .map(RewardAction::new).collect(Collectors.toList());
        try {
            rewards.readFromDisk();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void start() {
        // Client instances never run the thread, and a second call while it runs is ignored.
        if (clientSide) return;
        if (thread != null) return;
        thread = new Thread(() -> {
            while (canTick()) {
                tick();
            }
            // After the loop ends the database is saved once more and the thread field is cleared,
            // so start can launch a new thread.
            rewards.writeToDiskSafe();
            thread.interrupt();
            thread = null;
            SimpleTools.getInstance().getLogger().info("REWARDS THREAD STOPPED!");
        }, "Thread Rewards");
        thread.start();
    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void tick() {
        ServerHelper.playersStream().forEach(player -> {
            // The date key holds the day of month; on the first player processed after it changes,
            // all recorded rewards are cleared. With no players online the reset waits for a tick
            // that has one.
            if (rewards.getDateKey() != LocalDate.now().getDayOfMonth()) {
                rewards.setDateKey(LocalDate.now().getDayOfMonth());
                rewards.clear();
            }
            for (RewardAction action : actions) {
                if (rewards.containsRewardWithAction(player, action))
                    continue;
                SimpleCore.getInstance().getTimeManager().findByPlayer(player).ifPresent(time -> {
                    // With additional rewards enabled the threshold is divided by 1.5: a 30-minute
                    // action needs 1,800,000 ms normally and 1,200,000 ms with the bonus, and
                    // today's time must exceed it strictly.
                    int requiredMillis = (int) (SimpleTools.getInstance().getEnvironment().isAdditionalRewards() ? action.getTimeUnit().toMillis(action.getTimeCount()) / 1.5 : action.getTimeUnit().toMillis(action.getTimeCount()));
                    if (time.getTodayTime() > requiredMillis) {
                        rewards.create(player, action);
                    }
                });
            }
            SimpleTools.getInstance().getNetworkManager().sendTo(new MessageSyncRewards(rewards.findRewards(player)), player);
        });
        rewards.writeToDiskSafe();
    }

    private boolean canTick() {
        try {
            // Sleeping one second paces the loop; an interrupt from stop, during or before the
            // sleep, makes this return false and ends the loop.
            Thread.sleep(TimeUnit.SECONDS.toMillis(1));
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
