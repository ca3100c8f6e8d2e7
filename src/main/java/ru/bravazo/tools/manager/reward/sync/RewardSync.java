/*
 * Network snapshot of one reward: its id, action name and received flag, written and read in that
 * fixed order.
 */
package ru.bravazo.tools.manager.reward.sync;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import ru.bravazo.tools.manager.reward.Reward;

@Setter
@Getter
@NoArgsConstructor
public class RewardSync {
    private UUID rewardId;
    private String actionName;
    private boolean received;

    /**
     * Takes the action's name rather than the action itself, so only that name crosses the wire.
     */
    public RewardSync(Reward reward) {
        this.rewardId = reward.getId();
        this.received = reward.isReceived();
        this.actionName = reward.getAction().getName();
    }

    public void toBytes(ByteBuf byteBuf) {
        ByteBufUtils.writeUTF8String(byteBuf, rewardId.toString());
        ByteBufUtils.writeUTF8String(byteBuf, actionName);
        byteBuf.writeBoolean(received);
    }

    /**
     * Reads must mirror toBytes exactly. The id travels as its string form and is parsed back with
     * UUID.fromString.
     */
    public void fromBytes(ByteBuf byteBuf) {
        this.rewardId = UUID.fromString(ByteBufUtils.readUTF8String(byteBuf));
        this.actionName = ByteBufUtils.readUTF8String(byteBuf);
        this.received = byteBuf.readBoolean();
    }
}
