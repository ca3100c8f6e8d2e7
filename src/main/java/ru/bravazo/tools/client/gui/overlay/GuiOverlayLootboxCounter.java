/*
 * Draws up to three reward buttons along the bottom of the in-game menu, each counting down until
 * today's played time reaches that reward's wait time. Buttons are built once from the reward
 * manager's actions. Each draw recomputes the remaining time, attaches the matching synced reward,
 * and sets the enabled flag and bubble text. Clicks are forwarded to buttons only when drawScreen
 * last enabled them. Nothing is drawn in single player or before reward syncs exist.
 */
package ru.bravazo.tools.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.simplecore.mod.manager.time.Time;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.widgets.lootbox.ButtonReward;
import ru.bravazo.tools.manager.reward.RewardAction;
import ru.bravazo.tools.manager.reward.sync.RewardSyncList;

public class GuiOverlayLootboxCounter extends Gui {

    private final GuiInGameMenu guiInGameMenu;
    private final List<ButtonReward> buttonRewards = new ArrayList<>();
    /**
     * Panel width, used both to center text and to derive the on-screen left edge.
     */
    private final int width = 376;

    private int guiLeft = 0;
    private int guiTop = 0;

    public GuiOverlayLootboxCounter(GuiInGameMenu guiInGameMenu) {
        this.guiInGameMenu = guiInGameMenu;

        // One button per reward action, at most three. Each index has a fixed position.
        List<RewardAction> actions = SimpleTools.getInstance().getRewardManager().getActions();
        // Positions are fixed per index, so only the first three actions get a button and any
        // further actions are ignored.
        for (int id = 0; id < Math.min(3, actions.size()); id++) {
            RewardAction action = actions.get(id);

            ButtonReward button;
            if (id == 0)
                button = new ButtonReward(id, 0, 8, 170, 71, action);
            else if (id == 1)
                button = new ButtonReward(id, 107, 8, 190, 74, action);
            else
                button = new ButtonReward(id, 222, 8, 200, 74, action);

            // This bubble shows the full wait; drawScreen overwrites it on every frame.
            button.setBubbleString(TimeUtils.toHumanTime(action.getTimeUnit().toMillis(action.getTimeCount())));
            this.buttonRewards.add(button);
        }
    }

    public void mouseClicked(int mousePosX, int mousePosY, int buttonType) {
        // Only buttonType 0 counts. A button acts only when its func_146115_a() is true and
        // field_146124_l, which drawScreen sets, allows it.
        if (buttonType != 0) return;
        this.buttonRewards.stream()
                .filter(buttonReward -> buttonReward.func_146115_a() && buttonReward.field_146124_l)
                .forEach(buttonReward -> buttonReward.func_146118_a(mousePosX, mousePosY));
    }

    public void drawScreen(GuiScreen gui, int mousePosX, int mousePosY, float renderPartialTicks) {
        if (this.guiInGameMenu.isSinglePlayer()) return;
        RewardSyncList rewardSyncs = SimpleTools.getInstance().getRewardManager().getRewardSyncs();
        if (rewardSyncs == null) return;

        ScaledResolution resolution = new ScaledResolution(gui.field_146297_k,
                gui.field_146297_k.field_71443_c,
                gui.field_146297_k.field_71440_d);

        this.calculateScaledSizes(resolution);
        // The mouse is shifted into overlay-local coordinates, because button positions are
        // relative to guiLeft and guiTop.
        mousePosX -= this.guiLeft;
        mousePosY -= this.guiTop;

        long playedTime = 0;
        Optional<Time> time = SimpleCore.getInstance().getTimeManager().getPlayerTime();
        // Without a player time the played time stays 0, so every reward shows its full wait.
        if (time.isPresent()) playedTime = time.get().getTodayTime();

        for (ButtonReward buttonReward : this.buttonRewards) {
            RewardAction action = buttonReward.getAction();

            // With additional rewards the wait is shortened by a factor of 1.5: 60 minutes
            // (3,600,000 ms) becomes 2,400,000 ms, or 40 minutes.
            int waitMillis = (int) (SimpleTools.getInstance().getEnvironment().isAdditionalRewards()
                    ? action.getTimeUnit().toMillis(action.getTimeCount()) / 1.5
                    : action.getTimeUnit().toMillis(action.getTimeCount()));

            // Example: a wait of 2,400,000 ms after 1,800,000 ms played leaves 600,000 ms.
            long remainTime = waitMillis - playedTime;
            // The first sync whose action name matches is attached. If none matches, the button
            // keeps whatever reward it already had.
            rewardSyncs.stream()
                    .filter(rewardSync -> rewardSync.getActionName().equals(action.getName()))
                    .findFirst().ifPresent(buttonReward::setReward);

            buttonReward.field_146124_l = remainTime <= 0 ||
                    (buttonReward.getReward() != null && buttonReward.getReward().isReceived());

            // Remaining time is checked first, so a received reward still shows the countdown
            // until its time has passed.
            buttonReward.setBubbleString(remainTime > 0
                    ? TimeUtils.toHumanTime(remainTime, true)
                    : buttonReward.getReward() != null && buttonReward.getReward().isReceived()
                    ? "Получено"
                    : "Получить");

            buttonReward.drawButton(gui.field_146297_k, mousePosX, mousePosY, this.guiTop, this.guiLeft, 0.6F);
        }

    }

    @Override
    public void func_73732_a(FontRenderer fontRenderer, String text, int posX, int posY, int color) {
        // Centers the text in the 376-pixel panel: posX is moved right by 188 minus half the text
        // width.
        posX += this.width / 2 - fontRenderer.func_78256_a(text) / 2;
        fontRenderer.func_78276_b(text, posX, posY, color);
    }

    private void calculateScaledSizes(ScaledResolution resolution) {
        int scaledWidth = width - 38;
        // The inner cast truncates first: 58 × 0.9 = 52.2 → 52, then 52 + 3.6 = 55.6 → 55.
        int scaledHeight = (int) ((int) (58 * 0.9F) + 3.6F);

        // With scaledWidth 338, the panel starts 169 pixels left of the scaled center and 55
        // pixels above the bottom edge.
        this.guiLeft = resolution.func_78326_a() / 2 - scaledWidth / 2;
        this.guiTop = resolution.func_78328_b() - scaledHeight;
    }

}
