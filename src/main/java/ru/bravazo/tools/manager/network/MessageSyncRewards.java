/*
 * Server-to-client message that carries a list of rewards wrapped in a RewardSyncList. Both
 * encoding and decoding are left to that list. On the client, the decoded list replaces the reward
 * manager's sync data.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.List;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.reward.Reward;
import ru.bravazo.tools.manager.reward.sync.RewardSyncList;

public class MessageSyncRewards extends AbstractMessage<MessageSyncRewards> {
    private final RewardSyncList rewardSyncs;

    /**
     * Receiving side: the field is final, so fromBytes must fill this empty list in place.
     */
    public MessageSyncRewards() {
        this.rewardSyncs = new RewardSyncList();
    }

    /**
     * Sending side: builds the sync list from the given rewards.
     */
    public MessageSyncRewards(List<Reward> rewards) {
        this.rewardSyncs = new RewardSyncList(rewards);
    }

    public Side targetSide() {
        return Side.CLIENT;
    }

    public void fromBytes(ByteBuf byteBuf) {
        rewardSyncs.fromBytes(byteBuf);
    }

    public void toBytes(ByteBuf byteBuf) {
        rewardSyncs.toBytes(byteBuf);
    }

    @Override
    protected IMessage processMessage(MessageSyncRewards message, MessageContext messageContext) {
        // The message's own list instance is handed to the manager, not a copy made here.
        SimpleTools.getInstance().getRewardManager().setRewardSyncs(message.rewardSyncs);
        return null;
    }
}
