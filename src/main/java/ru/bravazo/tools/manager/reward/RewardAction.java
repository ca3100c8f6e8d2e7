/*
 * Reward definition copied from a config property; toReward turns it into a new, unreceived Reward
 * for one player.
 */
package ru.bravazo.tools.manager.reward;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.tools.config.property.PropertyRewardAction;

@Getter
@Setter
@ToString
public class RewardAction {
    private String name;
    private String data;
    private RewardType type;
    private TimeUnit timeUnit;
    private long timeCount;

    public RewardAction(PropertyRewardAction property) {
        this.name = property.getName();
        this.data = property.getData();
        this.type = property.getRewardType();
        this.timeUnit = property.getTimeUnit();
        this.timeCount = property.getTimeCount();
    }

    /**
     * Each call makes a fresh random id. The Reward keeps a reference to this same action object,
     * and received and dirty stay at their false defaults.
     */
    public Reward toReward(EntityPlayer player) {
        return Reward.builder()
                .action(this)
                .id(UUID.randomUUID())
                .playerId(player.func_110124_au())
                .build();
    }
}
