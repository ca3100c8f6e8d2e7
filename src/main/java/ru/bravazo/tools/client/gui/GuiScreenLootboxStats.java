/*
 * Shows a statistics panel for a lootbox block as a 256×108 textured panel centered on the parent
 * screen. initGui must run before any draw or click: it copies field_146297_k and the screen size
 * from the parent and creates buttonClose, which drawing and clicking both use. Each draw reads
 * the tile's LootboxStats afresh and prints four formatted lines. Clicking the close button or
 * pressing one of two keys clears visible and calls func_71053_j on the player.
 */
package ru.bravazo.tools.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.client.gui.widgets.button.StandardButton;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.common.tileentity.component.lootbox.LootboxStats;

public class GuiScreenLootboxStats extends GuiScreen {

    /**
     * Only the region from (0,0) to xSize × ySize of this texture is drawn as the panel
     * background.
     */
    private final ResourceLocation textureLocation = new ResourceLocation("simplecore", "textures/gui/trade_station_stats.png");
    private final TileEntityLootboxForFree tileEntity;

    public ResourceLocation getTextureLocation() {
        return this.textureLocation;
    }

    public TileEntityLootboxForFree getTileEntity() {
        return this.tileEntity;
    }

    private final int xSize = 256;
    public int getXSize() {
        return this.xSize;
    }

    private final int ySize = 108;
    private int guiLeft;
    private int guiTop;

    public int getYSize() {
        return this.ySize;
    }
    public int getGuiLeft() {
        return this.guiLeft;
    }
    public int getGuiTop() {
        return this.guiTop;
    }

    private boolean visible = false;
    private StandardButton buttonClose;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public StandardButton getButtonClose() {
        return this.buttonClose;
    }

    /**
     * Only the tile is taken here; size, position and the close button wait for initGui.
     */
    public GuiScreenLootboxStats(GuiContainerBlockLootbox gui) {
        this.tileEntity = gui.getTile();
    }

    /**
     * func_73866_w_ runs before the parent's fields are copied, so guiLeft, guiTop and buttonClose
     * are set last. Example: a 427×240 parent gives guiLeft (427-256)/2 = 85 and guiTop
     * (240-108)/2 = 66. The 16×16 close button at guiLeft+230 ends 10 pixels inside the right
     * edge.
     */
    public void initGui(GuiContainerBlockLootbox guiParent) {
        this.func_73866_w_();
        this.field_146297_k = guiParent.field_146297_k;
        this.field_146294_l = guiParent.field_146294_l;
        this.field_146295_m = guiParent.field_146295_m;
        this.guiLeft = (this.field_146294_l - this.getXSize()) / 2;
        this.guiTop = (this.field_146295_m - this.getYSize()) / 2;
        this.buttonClose = new StandardButton(0, this.guiLeft + 230, this.guiTop + 10, 16, 16, true, StateIconsEnum.CLOSE, "Закрыть", "");
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        // Lighting, depth test and normal rescaling are switched off so the flat panel and text
        // draw over the scene; they are switched back on at the end.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        this.func_146276_q_();
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
        this.field_146297_k.func_110434_K().func_110577_a(this.textureLocation);
        this.func_73729_b(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        this.buttonClose.func_146112_a(this.field_146297_k, mousePosX, mousePosY);
        GL11.glPushMatrix();
        // The title coordinates are divided by 1.5 to undo the scale. With guiLeft 85: (85+16)/1.5
        // = 67, and 67 × 1.5 puts the text at about x = 100 on screen.
        GL11.glScalef(1.5f, 1.5f, 1.5f);
        this.field_146297_k.field_71466_p.func_78276_b("Статистика",
                (int)((this.guiLeft + 16) / 1.5f),
                (int)((this.guiTop + 18) / 1.5f), 4210752);
        GL11.glPopMatrix();

        // Stats are read on every frame, so the panel follows changes on the tile without caching
        // anything.
        LootboxStats stats = this.tileEntity.getStats();

        // dependName picks one of the three given word forms from the count, so the noun agrees
        // with the number shown.
        String turnover = StringUtils.formatDouble(stats.getTurnover().floatValue()) + " " +
                StringUtils.dependName(stats.getTurnover(), "монета", "монеты", "монет");
        // A timestamp of zero or less means no opening has been recorded, and the fallback text is
        // shown instead of a date.
        String lastOpening = stats.getLastOpening() > 0 ?
                TimeUtils.toDateTime(stats.getLastOpening()) :
                "их еще не было";
        String rareItem = StringUtils.formatInt(stats.getRareItem()) + " " +
                StringUtils.dependName(stats.getRareItem(), "штука", "штуки", "штук");

        // Rows are 13 pixels apart, starting at guiTop+40. The section-sign codes set separate
        // colors for the label and the value.
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fПоследнее открытие: §e" + lastOpening,
                this.guiLeft + 16, this.guiTop + 40, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fВсего потрачено монет: §e" + turnover,
                this.guiLeft + 16, this.guiTop + 53, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fВсего открытий: §e" + stats.getOpening(),
                this.guiLeft + 16, this.guiTop + 66, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fВсего выбили редких предметов: §e" + rareItem,
                this.guiLeft + 16, this.guiTop + 79, 4210752);

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74519_b();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);

    }

    /**
     * Only the close button is checked, for any mouse button, and the parent class's click
     * handling is not called.
     */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (this.buttonClose.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
            this.setVisible(false);
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    /**
     * Either of the two key codes closes the panel just as the close button does; all other keys
     * are ignored.
     */
    protected void func_73869_a(char keyCharacter, int keyCode) {
        if (keyCode == 18 || keyCode == 1) {
            this.setVisible(false);
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    public boolean func_73868_f() {
        return false;
    }
}
