/*
 * Named reward definition pairing a reward type and its data string with a duration given as a
 * count of a TimeUnit, e.g. timeCount 5 with TimeUnit.MINUTES. All values are fixed at
 * construction and exposed through getters.
 */
package ru.bravazo.tools.config.property;

import java.util.concurrent.TimeUnit;

import lombok.Getter;
import ru.bravazo.tools.manager.reward.RewardType;

@Getter
public class PropertyRewardAction {

    private String name;
    private RewardType rewardType;
    private String data;
    private TimeUnit timeUnit;
    private long timeCount;

    public PropertyRewardAction(String name, RewardType rewardType, String data, TimeUnit timeUnit, long timeCount) {
        this.name = name;
        this.rewardType = rewardType;
        this.data = data;
        this.timeUnit = timeUnit;
        this.timeCount = timeCount;
    }
}
