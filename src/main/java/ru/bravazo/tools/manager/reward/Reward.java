/*
 * Holds one player's claim on a reward action and delivers it: giveTo checks the received flag,
 * pays money through the integration manager for ECONS or inserts an item stack for ITEM, then
 * sends a success toast and marks the reward received and dirty. The dirty flag is what
 * RewardDatabase.isDirty polls to decide whether a save is needed.
 */
package ru.bravazo.tools.manager.reward;

import static net.minecraft.util.EnumChatFormatting.BLACK;
import static ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast.Icon.INFO;
import static ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast.Type.SUCCESS;
import static ru.bravazo.tools.manager.reward.RewardType.ECONS;
import static ru.bravazo.tools.manager.reward.RewardType.ITEM;

import java.math.BigDecimal;
import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.tools.SimpleTools;

@Getter
@Setter
@Builder
public class Reward {
    private UUID id;
    private UUID playerId;
    private RewardAction action;
    private boolean received;
    /**
     * Kept transient. It is set by giveTo after a successful grant and read through isDirty by the
     * database.
     */
    private transient volatile boolean dirty;

    public void giveTo(EntityPlayerMP player) {
        if (received) {
            SimpleCore.getInstance().getNetworkManager().sendTo(
                    new MessageToast(
                            BLACK + "Вы уже получили",
                            BLACK + "эту награду.",
                            SUCCESS,
                            INFO,
                            5000
                    ),
                    player
            );
            return;
        }

        if (action.getType() == ECONS) {
            // Non-numeric data parses to 0. With additional rewards on, data "100" gives (int)
            // 125.0 = 125, while "3" gives 3.75, truncated to 3.
            int amount = (int) (action.getType().dataToInt(action) * (SimpleTools.getInstance()
                    .getEnvironment()
                    .isAdditionalRewards() ? 1.25 : 1));

            SimpleCore.getInstance().getIntegrationManager().addMoney(player, BigDecimal.valueOf(amount));
        } else if (action.getType() == ITEM) {
            ItemStack itemStack = action.getType().dataToItemStack(action);

            // When the stack does not fit, this returns before received is set, so the player can
            // claim the reward again later.
            if (!player.field_71071_by.func_70441_a(itemStack)) {
                MessageToast message = new MessageToast(
                        BLACK + "У тебя недостаточно",
                        BLACK + "места в инвентаре.",
                        SUCCESS,
                        INFO,
                        2000
                );

                SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
                return;
            }
        }

        SimpleCore.getInstance().getNetworkManager().sendTo(
                new MessageToast(
                        BLACK + "Награда успешно",
                        BLACK + "выдана.",
                        SUCCESS,
                        INFO,
                        2000
                ),
                player
        );

        // These flags are set only once a branch has finished without returning; the ECONS branch
        // has no failure path here.
        this.received = true;
        this.dirty = true;
    }
}
