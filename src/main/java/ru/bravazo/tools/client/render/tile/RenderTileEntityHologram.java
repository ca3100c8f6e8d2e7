/*
 * Draws the hologram block's model, both as a held item and as a placed block, and floats the
 * block's text lines above it. renderTileEntity draws the model only when the tile's hologram
 * settings are enabled, then always passes the text array to drawText. drawText sets the text's
 * position, facing and scale, then calls drawLines. drawLines turns "&" codes into "§" codes and
 * draws each line twice, as a dark shadow and then a white pass. Lines marked with a "u" code
 * cycle through colours, and from index 11 on a line can get the viewer's table place drawn under
 * it.
 */
package ru.bravazo.tools.client.render.tile;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class RenderTileEntityHologram extends AbstractTileEntityModelRenderer<TileEntityEventConsumerHologram> {
    
    /**
     * Claims every render type, so renderItem below handles all of them.
     */
    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        return true;
    }

    /**
     * The render helper is accepted for every type and helper.
     */
    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item,
                                         IItemRenderer.ItemRendererHelper helper) {
        return true;
    }

    /**
     * Only the two equipped types get an offset, and every other type draws at the current matrix
     * origin. Blending is switched off again before the pop because popping the matrix does not
     * restore enable state.
     */
    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        // Push/pop keeps the translation from leaking into whatever renders next.
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);

        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0.3F, 0.8F, 0.2F);
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glTranslatef(0.3F, 1F, 0.3F);
        }

        GL11.glScalef(1F, 1F, 1F);

        // Рендерим модель
        this.func_147499_a(this.getModel().getModelTexture());
        GL11.glCallList(this.getModel().getModelAddress());

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * The model is drawn from the block's centre, 0.5 past posX/posY/posZ on each axis. Its
     * push/pop pair closes before the text is drawn, so drawText starts from the raw positions and
     * adds its own 0.5 offsets.
     */
    @Override
    public void renderTileEntity(TileEntityEventConsumerHologram tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        GL11.glPushMatrix();
        GL11.glTranslated(posX, posY, posZ);
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);

        GL11.glScalef(1F, 1F, 1F);

        // Рендерим модель
        if(tileEntity.getHologramSettings().isEnabled()){
            // Only the model depends on isEnabled; the text below is drawn either way.
            this.func_147499_a(this.getModel().getModelTexture());
            GL11.glCallList(this.getModel().getModelAddress());
        }
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // The text is drawn between these two RenderHelper calls. The colour is set back to opaque
        // white afterwards so later renders do not inherit a tint.
        RenderHelper.func_74518_a();
        drawText(Arrays.asList(tileEntity.getHologramSettings().getHologramText()), posX, posY, posZ, tileEntity);
        RenderHelper.func_74519_b();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }
    /**
     * Removes "§" followed by one lowercase hex digit, unless the "§" comes right after "&". Other
     * codes such as "§u" or "§l" stay in the string, and so still count in measured widths.
     */
    private String stripColorCodes(String text) {
        return text.replaceAll("(?<!&)§([0-9a-f])", "");
    }
    /**
     * fontScale is 0.016666668 × 0.75 = 0.0125. With the extra 0.75 scale applied later, one font
     * unit ends up as 0.009375 blocks.
     */
    private void drawText(List<String> texts,double x, double y, double z, TileEntityEventConsumerHologram te){
        FontRenderer fontrenderer = Minecraft.func_71410_x().field_71466_p;

        float hologramScale = 0.75F;
        float fontScale = 0.016666668F * hologramScale;
        GL11.glPushMatrix();
        // Anchored at the block's X/Z centre and 0.2625 above its base, plus the X/Y shifts from
        // the settings. Z has no shift.
        GL11.glTranslatef((float) x + 0.5F + te.getHologramSettings().getShiftPosX(), (float) y + 0.2625F + te.getHologramSettings().getShiftPosY(), (float) z + 0.5F);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        // With rotation disabled, the text turns by minus
        // RenderManager.field_78727_a.field_78735_i every frame. Otherwise its angle is fixed by
        // the block's metadata.
        if (!te.getHologramSettings().isEnabledRotation()) {
            GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
        } else{
            // Metadata maps to a yaw: 0 gives 180°, 1 gives 90° and 3 gives -90°. 2 or any other
            // value gives 0°.
            float meta = te.func_145832_p();
            switch((int) meta){
                case 0:
                    meta = 180;
                    break;
                case 1:
                    meta = 90;
                    break;
                case 3:
                    meta = -90;
                    break;
                default:
                    meta = 0;
                    break;
            }
            GL11.glRotatef(meta, 0.0F, 1.0F, 0.0F);
        }
        // The negative X and Y scales flip the font's layout, whose Y grows downward, into the
        // rotated world frame.
        GL11.glScalef(-fontScale, -fontScale, fontScale);
        GL11.glScalef(0.75F, 0.75F, 0.75F);
        GL11.glDisable(GL11.GL_LIGHTING);
        // 0.25 / 0.0125 = 20 font units. After the -0.009375 Y scale, that moves the text origin
        // 0.1875 blocks down.
        GL11.glTranslatef(0.0F, 0.25F / fontScale, 0.0F);

        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(true);

        drawLines(texts, te, fontrenderer);

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    /**
     * Each line i is drawn at font Y = -30 + i*10 + sizeY inside its own push/pop, so the size
     * scale and the small Z steps from the shadow passes reset between lines. Example: i = 2 with
     * size 3 gives -30 + 20 + 3 = -7, and that whole row is then multiplied by the scale of 3.
     */
    public void drawLines(List<String> texts,TileEntityEventConsumerHologram te, FontRenderer fontrenderer){
        for(int i = 0; i < texts.size(); i++){
            String text = texts.get(i);
            // Null and empty entries are skipped but still keep their row, because the row
            // position comes from i.
            if (text == null || text.isEmpty()) { continue; }
            // Every "&" becomes "§" before any measuring or drawing.
            text = text.replaceAll("&", "§");
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The text size is floored and clamped to 1..9, so 3.7 gives 3, 0.5 gives 1 and 12
            // gives 9. Both axes get the same value.
            int sizeX = Math.max(Math.min(MathHelper.func_76141_d(te.getHologramSettings().getTextSize()), 9), 1);
            int sizeY = Math.max(Math.min(MathHelper.func_76141_d(te.getHologramSettings().getTextSize()), 9), 1);
            GL11.glPushMatrix();
            GL11.glScalef (sizeX, sizeY, Math.max(sizeX, sizeY));
            // Measured without colour codes, so the codes do not widen the centring offset. The GL
            // scale above already applies the size.
            int w = fontrenderer.func_78256_a(this.stripColorCodes(text));
            long currentTime = System.currentTimeMillis();
            long interval = 200;
            // The shadow pass draws the stripped text in 0x3f3f3f, one unit right and down. The
            // matrix then moves back and 0.01 toward negative Z for the white pass, and the "§f"
            // prefix makes uncoded text white.
            if (!text.contains("§u") && !text.contains("&u")) {
                GL11.glTranslatef(1, 1, 0);
                fontrenderer.func_78276_b(stripColorCodes(text), -w/2, -30 + i*10 + sizeY, 0x3f3f3f);
                GL11.glTranslatef(-1, -1, -0.01f);
                fontrenderer.func_78276_b("§f" + text, -w/2, -30 + i*10 + sizeY, 0xffffff);
            }
            else{
                // Lines with a "u" code lose it and cycle through six colour prefixes, changing
                // every 200 ms for 1200 ms per cycle. Example: at 1,234,567 ms, 1234567 / 200 =
                // 6172 and 6172 % 6 = 4, which selects "§b".
                String result = text.replaceAll("&u","");
                result = result.replaceAll("§u","");
                String[] colors = {
                        "§c" + result,
                        "§6" + result,
                        "§e" + result,
                        "§a" + result,
                        "§b" + result,
                        "§d" + result,
                };
                int currentColorIndex = (int) ((currentTime / interval) % colors.length);
                String coloredText = colors[currentColorIndex];
                GL11.glTranslatef(1, 1, 0);
                fontrenderer.func_78276_b(this.stripColorCodes(coloredText), -w/2, -30 + i*10 + sizeY, 0x3f3f3f);
                GL11.glTranslatef(-1, -1, -0.01f);
                fontrenderer.func_78276_b(coloredText,  -w/2, -30 + i*10 + sizeY, 0xffffff);
            }
            // The rank is looked up by the local player's name once per drawn line. For each
            // non-empty line with index 11 or more, and only when the rank is above 10, a grey
            // rank line is drawn one row lower at -w/3 with the same shadow scheme. That line does
            // not push later rows down.
            int rank = te.getPlayerRank(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
            if(i >= 11 && rank > 10){
                GL11.glTranslatef(1, 1, 0);
                fontrenderer.func_78276_b(this.stripColorCodes("§7Ваше место в таблице: " + rank), -w/3, -30 + (i + 1)*10 + sizeY, 0x3f3f3f);
                GL11.glTranslatef(-1, -1, -0.01f);
                fontrenderer.func_78276_b("§7Ваше место в таблице: " + rank,  -w/3, -30  + (i + 1)*10 + sizeY, 0xffffff);
            }
            GL11.glPopMatrix();
        }
    }
}
