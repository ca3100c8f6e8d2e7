/*
 * Client-to-server request that asks the server to give the sending player one reward, named by
 * its UUID. The id travels as the UUID's string form in a UTF-8 string. On the server, the
 * player's reward list is searched for that id. If it is found, the reward is given to the player;
 * otherwise a toast goes back to that player and nothing is given.
 */
package ru.bravazo.tools.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.reward.Reward;

public class MessageReceiveReward extends AbstractMessage<MessageReceiveReward> {
    private UUID rewardId;
    /**
     * Sending side: wraps the reward id chosen by the client.
     */
    public MessageReceiveReward(UUID uuid) {
        this.rewardId = uuid;
    }

    /**
     * Leaves rewardId null until fromBytes fills it, so toBytes needs the UUID constructor or a
     * prior fromBytes.
     */
    public MessageReceiveReward() {
    }

    public Side targetSide() {
        return Side.SERVER;
    }

    public void fromBytes(ByteBuf byteBuf) {
        // Reverses toBytes; a string that is not a valid UUID makes UUID.fromString throw
        // IllegalArgumentException.
        rewardId = UUID.fromString(ByteBufUtils.readUTF8String(byteBuf));
    }

    public void toBytes(ByteBuf byteBuf) {
        ByteBufUtils.writeUTF8String(byteBuf, rewardId.toString());
    }

    @Override
    protected IMessage processMessage(MessageReceiveReward message, MessageContext messageContext) {
        // The player comes from the server handler, so the reward goes to whoever sent the packet,
        // not to anyone named in the payload.
        EntityPlayerMP player = messageContext.getServerHandler().field_147369_b;
        // The id is read from the message argument, not from this instance; an empty Optional
        // means this player's list holds no reward with that id.
        Optional<Reward> reward = SimpleTools.getInstance().getRewardManager().getRewards().findReward(player, message.rewardId);
        if (!reward.isPresent()) {

            SimpleCore.getInstance().getNetworkManager().sendTo(new MessageToast(EnumChatFormatting.BLACK + "Вы еще не достигли",
                            EnumChatFormatting.BLACK + "этой награды.", SimpleToast.Type.SUCCESS, SimpleToast.Icon.INFO, 5000), player);
            return null;
        }
        // Reached only when the lookup found a reward.
        reward.get().giveTo(player);
        return null;
    }
}
