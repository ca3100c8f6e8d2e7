/*
 * A clickable reward button that draws a textured background, a small centred bubble caption and a
 * one- or two-line title, and tells the server to hand out its reward when pressed. drawButton is
 * the entry point: it sets alpha from field_146124_l and stores scale, then draws three layers,
 * each in its own push/pop block translated to guiLeft/guiTop plus the button position. The
 * background uses the given scale, the bubble uses a fixed 0.555 and the title uses 1. The scale
 * and alpha fields are shared state that drawButton writes and func_146112_a reads.
 */
package ru.bravazo.tools.client.gui.widgets.lootbox;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.network.MessageReceiveReward;
import ru.bravazo.tools.manager.reward.RewardAction;
import ru.bravazo.tools.manager.reward.sync.RewardSync;

public class ButtonReward extends GuiButton
{
    private final ResourceLocation textureSteps = new ResourceLocation("simpletools", "textures/gui/overlay_lootbox_counter_steps.png");
    private final ResourceLocation textureStepsActive = new ResourceLocation("simpletools", "textures/gui/overlay_lootbox_counter_steps_active.png");

    private final RewardAction action;
    private RewardSync reward;

    private float scale;
    private float alpha;
    private String bubbleString;

    public RewardAction getAction()
    {
        return action;
    }

    public void setReward(RewardSync reward)
    {
        this.reward = reward;
    }

    public RewardSync getReward()
    {
        return reward;
    }

    public void setBubbleString(String bubbleString)
    {
        this.bubbleString = bubbleString;
    }

    public ButtonReward(int id, int posX, int posY, int width, int height, RewardAction action)
    {
        super(id, posX, posY, width, height, action.getName());

        this.action = action;
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY)
    {
        // The hover box starts at the unscaled position but its size is multiplied by scale. For
        // example, x 10, width 100 and scale 0.5 count as hovered for mouse x in [10, 60).
        this.field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f * scale && mousePosY < field_146129_i + field_146121_g * scale;

        GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);

        // The active texture is used only when the button is both hovered and field_146124_l is
        // true.
        if (field_146123_n && field_146124_l) minecraft.func_110434_K().func_110577_a(textureStepsActive);
        else minecraft.func_110434_K().func_110577_a(textureSteps);

        // field_146127_k picks the texture row: 0 gives v 0, 1 gives v 71, and any other value
        // gives v 145.
        int texturePosY = field_146127_k == 0 ? 0 : field_146127_k == 1 ? 71 : 145;

        // It is drawn at 0,0 because drawButton has already translated and scaled the matrix to
        // the button's place.
        this.func_73729_b(0, 0, 0, texturePosY, field_146120_f, field_146121_g);

        this.func_146119_b(minecraft, mousePosX, mousePosY);
    }

    private void drawMainTitle(FontRenderer fontRenderer)
    {
        // The label is rebuilt on every draw and overwrites field_146126_j. For example, the name
        // "daily" with the additional-rewards flag set looks up
        // "simpletools.reward.daily_special.name".
        field_146126_j = StatCollector.func_74838_a("simpletools.reward." + action.getName() + (SimpleTools.getInstance().getEnvironment().isAdditionalRewards() ? "_special" : "") + ".name");

        // The text turns yellowish only under the same hovered-and-enabled condition that picks
        // the active texture.
        int color = field_146123_n && field_146124_l ? 0xffffa0 : 0xffffff;
        // The split happens at the first space only, so "Daily Bonus Reward" becomes "Daily" and
        // "Bonus Reward", drawn 9 px apart.
        String[] lines = field_146126_j.split(" ", 2);

        final int posY = 7;
        final int posX = 34;

        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i];
            func_73731_b(fontRenderer, line, posX, posY + i * 9, color);
        }
    }

    private void drawBubbleTitle(FontRenderer fontRenderer)
    {
        int stringWidth = fontRenderer.func_78256_a(bubbleString);
        // The text is centred on x 26 in the 0.555-scaled space. A string 20 wide therefore starts
        // at 16.
        fontRenderer.func_78261_a(bubbleString, 26 - stringWidth / 2, 23, 0xffffff);
    }

    public void drawButton(Minecraft mc, int mousePosX, int mousePosY, int guiTop, int guiLeft, float scale)
    {
        // Disabled buttons draw all three layers at 75% opacity.
        if (field_146124_l) alpha = 1.0f;
        else alpha = 0.75f;

        this.scale = scale;

        GL11.glPushMatrix();

        GL11.glTranslatef(guiLeft + field_146128_h, guiTop  + field_146129_i, 0f);
        GL11.glScalef(scale, scale, scale);
        func_146112_a(mc, mousePosX, mousePosY);

        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft + field_146128_h, guiTop + field_146129_i, 0f);
        GL11.glScalef(0.555f, 0.555f, 0.555f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);
        drawBubbleTitle(mc.field_71466_p);

        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft + field_146128_h, guiTop + field_146129_i, 0f);
        GL11.glScalef(1f, 1f, 1f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha);
        drawMainTitle(mc.field_71466_p);

        GL11.glPopMatrix();
    }

    @Override
    public void func_146118_a(int p_146118_1_, int p_146118_2_)
    {
        // reward must have been set through setReward before a click, or this dereference fails.
        SimpleTools.getInstance().getNetworkManager().sendToServer(new MessageReceiveReward(reward.getRewardId()));

        func_146113_a(Minecraft.func_71410_x().func_147118_V());
    }
}
