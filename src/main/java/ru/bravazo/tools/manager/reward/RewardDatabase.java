/*
 * Stores every player's rewards, saved to rewards.json under the working directory. Lookups filter
 * by the player's UUID, create and clear mark the database dirty, and writeToDisk saves only when
 * this flag or any reward's own flag is set, holding the lock while the parent class writes.
 */
package ru.bravazo.tools.manager.reward;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;

public class RewardDatabase extends SimpleGsonConfig {
    private final transient ReentrantLock lock = new ReentrantLock();
    private transient volatile boolean dirty = false;

    /**
     * Reward defines no equals or hashCode here, so entries are distinct by identity and create
     * never merges duplicates.
     */
    private Set<Reward> rewards = new HashSet<>();
    @Setter
    @Getter
    private int dateKey = 0;


    public RewardDatabase() {
        super(Paths.get(System.getProperty("user.dir") + "/rewards.json"));
    }

    public Optional<Reward> findReward(EntityPlayer player, UUID rewardId) {
        return rewards.stream()
                .filter(reward -> reward.getPlayerId().equals(player.func_110124_au())
                        && reward.getId().equals(rewardId))
                .findFirst();
    }

    public List<Reward> findRewards(EntityPlayer player) {
        return rewards.stream()
                .filter(reward -> player.func_110124_au().equals(reward.getPlayerId()))
                .collect(Collectors.toList());
    }

    /**
     * Matches by action name rather than by object, so an action object rebuilt with the same name
     * still matches.
     */
    public boolean containsRewardWithAction(EntityPlayer player, RewardAction action) {
        for (Reward reward : rewards) {
            if (reward.getPlayerId().equals(player.func_110124_au()) && reward.getAction().getName().equals(action.getName()))
                return true;
        }

        return false;
    }

    public void create(EntityPlayerMP player, RewardAction action) {
        rewards.add(action.toReward(player));
        this.dirty = true;
    }

    /**
     * Raises the database's own flag when any reward reports dirty, so a reward granted through
     * giveTo also triggers a save.
     */
    public boolean isDirty() {
        if (rewards.stream().anyMatch(Reward::isDirty)) {
            this.dirty = true;
        }

        return dirty;
    }

    @Override
    public void writeToDisk() throws IOException {
        if (!isDirty())
            return;

        lock.lock();
        try {
            super.writeToDisk();
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        rewards.clear();
        this.dirty = true;
    }
}
