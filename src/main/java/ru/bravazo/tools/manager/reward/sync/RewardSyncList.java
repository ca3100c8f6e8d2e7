/*
 * List of reward snapshots sent as a 4-byte count followed by each entry's encoding; an empty list
 * is just a zero count.
 */
package ru.bravazo.tools.manager.reward.sync;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ru.bravazo.tools.manager.reward.Reward;

public class RewardSyncList extends ArrayList<RewardSync> {
    public RewardSyncList() {
    }

    public RewardSyncList(List<Reward> rewards) {
        super(rewards.stream().map(RewardSync::new).collect(Collectors.toList()));
    }

    public void toBytes(ByteBuf byteBuf) {
        int size = size();
        byteBuf.writeInt(size);

        for (int i = 0; i < size; i++) {
            get(i).toBytes(byteBuf);
        }
    }

    /**
     * Appends after any entries already present rather than replacing them, and reads exactly as
     * many entries as the leading count says.
     */
    public void fromBytes(ByteBuf byteBuf) {
        int size = byteBuf.readInt();

        for (int i = 0; i < size; i++) {
            RewardSync rewardSync = new RewardSync();
            rewardSync.fromBytes(byteBuf);

            add(rewardSync);
        }
    }
}
