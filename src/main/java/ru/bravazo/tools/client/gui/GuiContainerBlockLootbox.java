/*
 * Screen for a lootbox tile: it shows the cost or free state on an open button, marks each filled
 * slot with a rarity square, and gives tooltips on two hover zones. The tile, its Lootbox and the
 * player's free-open counter drive every label, so the button text is rebuilt on each update and
 * the tooltips on each draw. Pressing the open button sends MessageOpenCase to the server, while
 * the info button, when present and the player passes the field_75098_d check, replaces the
 * current screen with the stats screen built for this one.
 */
package ru.bravazo.tools.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.client.gui.widget.HoveredWidget;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.client.gui.widgets.button.GuiTechButton;
import ru.bravazo.tools.client.gui.widgets.button.StandardButton;
import ru.bravazo.tools.common.inventory.container.ContainerBlockLootbox;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;
import ru.bravazo.tools.manager.network.MessageOpenCase;

public class GuiContainerBlockLootbox extends BaseGuiContainer {
    /**
     * Field initializers run right after super(container), so getContainer() is ready here, and
     * tile is set before the constructor body reads its lootbox.
     */
    private final TileEntityLootboxForFree tile = (TileEntityLootboxForFree) this.getContainer().getTileEntity();

    public TileEntityLootboxForFree getTile() {
        return this.tile;
    }

    /**
     * Hover zone over the open button, offset by one pixel from the 75, 23 button with the same 50
     * by 17 size.
     */
    private final HoveredWidget costInfo = new HoveredWidget(74, 22, 50, 17);

    public HoveredWidget getCostInfo() {
        return this.costInfo;
    }

    private final HoveredWidget info = new HoveredWidget(179, 9, 17, 17);
    protected GuiTechButton openButton;
    protected StandardButton openStats;
    protected final Lootbox lootbox;

    public HoveredWidget getInfo() {
        return this.info;
    }

    public GuiTechButton getOpenButton() {
        return this.openButton;
    }

    public StandardButton getOpenStats() {
        return this.openStats;
    }

    public Lootbox getLootbox() {
        return this.lootbox;
    }

    /**
     * Built during field initialization, when lootbox is still null; initGui(this) is called on it
     * again from func_73866_w_.
     */
    protected final GuiScreenLootboxStats guiStats = new GuiScreenLootboxStats(this);

    public GuiScreenLootboxStats getGuiStats() {
        return this.guiStats;
    }

    public GuiContainerBlockLootbox(ContainerBlockLootbox container) {
        super(container);
        lootbox = tile.getLootbox();

        this.field_146999_f = 200;
        // All-in boxes take the smaller value, 190, and the others take 223.
        this.field_147000_g = lootbox.isAllIn() ? 190 : 223;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Read once per draw and shared by both tooltips below.
        int freeOpenCount = this.freeOpenCounter();
        int guaranteedFreeOpen = this.lootbox.getGuaranteedFreeOpen();

        if (this.costInfo.isHovered(this.field_147003_i, this.field_147009_r, mouseX, mouseY)) {
            String cost = StringUtils.formatDouble(this.lootbox.getEconCost());
            String dependName = StringUtils.dependName(lootbox.getEconCost(), "\u043c\u043e\u043d\u0435\u0442\u0430", "\u043c\u043e\u043d\u0435\u0442\u044b", "\u043c\u043e\u043d\u0435\u0442");
            // With a guarantee of 5, a counter of 4 or more counts as free; with a guarantee of 0
            // and no attribute, -1 >= -1 also reads as free.
            boolean free = freeOpenCount >= guaranteedFreeOpen - 1;

            this.func_146283_a(
                    StringUtils.addSpecialTooltip("Стоимость:", free ? "Бесплатно" : cost + " " + dependName, 45), mouseX, mouseY);
        }

        // Same conditions as those that add openStats in func_73866_w_, minus the field_75098_d
        // case, over a zone matching that 16 by 16 button.
        if (this.info.isHovered(this.field_147003_i, this.field_147009_r, mouseX, mouseY) && this.lootbox.isDonate() && this.lootbox.hasEconCost() && guaranteedFreeOpen > 0) {
            String guarantee = StatCollector.func_74838_a("simpletools.lootbox.guarantee.open").replace("%s", String.valueOf(guaranteedFreeOpen));
            // %s takes the counter and %key the threshold, so a guarantee of 10 with a counter of
            // 3 fills in 3 and 9.
            String progress = StatCollector.func_74838_a("simpletools.lootbox.guarantee.progress").replace("%s", String.valueOf(freeOpenCount)).replace("%key", String.valueOf(guaranteedFreeOpen - 1));
            this.func_146283_a(StringUtils.addSpecialTooltip(guarantee, progress, 45), mouseX, mouseY);
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.bindTexture("simpletools", this.texture());
        this.drawLootboxRarity();
    }

    private String texture() {
        // The texture follows the item count, while drawLootboxRarity picks its layout from
        // isAllIn, so both need to agree for a box.
        if (lootbox.getItems().size() > 2) {
            return "gui_case_donate";
        }
        return "gui_case_all_in";
    }

    protected void drawLootboxRarity() {
        if (this.lootbox != null) {
            if (this.lootbox.isAllIn()) {
                // All-in boxes have two slots, drawn at x offsets 47 and 137 on one row.
                for (int slotIndex = 0; slotIndex < 2; ++slotIndex) {
                    ItemStack itemStack = this.tile.func_70301_a(slotIndex);

                    if (itemStack != null && itemStack.func_77942_o()) {
                        // The stored lootboxItem value indexes lootbox.getItems(), so it must be a
                        // valid index there or getX fails.
                        int lootboxItemIndex = itemStack.func_77978_p().func_74762_e("lootboxItem");
                        int x = this.getX(lootboxItemIndex);

                        this.func_73729_b(this.field_147003_i + 47 + 90 * slotIndex, this.field_147009_r + 64, x, 240, 16, 16);
                    }
                }
            } else {
                for (int row = 0; row < 3; ++row) {
                    for (int col = 0; col < 9; ++col) {
                        // Row-major 9-wide grid: row 1, column 2 is slot 11, drawn at x offset 56
                        // and y offset 81.
                        int slotIndex = col + row * 9;
                        ItemStack itemStack = this.tile.func_70301_a(slotIndex);

                        if (itemStack != null && itemStack.func_77942_o()) {
                            int lootboxItemIndex = itemStack.func_77978_p().func_74762_e("lootboxItem");
                            int x = this.getX(lootboxItemIndex);

                            this.func_73729_b(this.field_147003_i + 20 + 18 * col, this.field_147009_r + 63 + 18 * row, x, 240, 16, 16);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps rarity to a 16-pixel-wide column at v 240: 61 or more gives 0, then 31, 16 and 6 give
     * 16, 32 and 48, and anything lower gives 64; for example, rarity 20 gives 32.
     */
    private int getX(int lootboxItemIndex) {
        LootboxItem lootboxItem = this.lootbox.getItems().get(lootboxItemIndex);

        int x;
        if (lootboxItem.getRarity() >= 61) {
            x = 0;
        } else if (lootboxItem.getRarity() >= 31) {
            x = 16;
        } else if (lootboxItem.getRarity() >= 16) {
            x = 32;
        } else if (lootboxItem.getRarity() >= 6) {
            x = 48;
        } else {
            x = 64;
        }
        return x;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        this.openButton = new GuiTechButton(0, this.field_147003_i + 75, this.field_147009_r + 23, 50, 17, this.buttonText());
        this.field_146292_n.add(this.openButton);

        // openStats stays null unless the box is donate with an economy cost and either has a
        // positive guarantee or the player passes the field_75098_d check.
        if (this.lootbox.isDonate() && this.lootbox.hasEconCost() && (this.lootbox.getGuaranteedFreeOpen() > 0 || SimpleTools.getPlayer().field_71075_bZ.field_75098_d)) {
            this.openStats = new StandardButton(1, this.field_147003_i + 180, this.field_147009_r + 10, 16, 16, false, StateIconsEnum.INFO, "", "");
            this.field_146292_n.add(this.openStats);
        }

        this.guiStats.initGui(this);
    }

    public void func_73876_c() {
        super.func_73876_c();
        // Needs openButton from func_73866_w_; rebuilt each call so the label follows changes in
        // the free-open counter.
        this.openButton.field_146126_j = this.buttonText();
    }

    protected void func_146284_a(GuiButton button) {
        // Checked by type, not id, so any GuiTechButton in the list sends the open request.
        if (button instanceof GuiTechButton) {
            SimpleTools.getInstance().getNetworkManager().sendToServer(new MessageOpenCase());
        }

        // A press by a player without field_75098_d does not change the screen.
        if (button instanceof StandardButton && SimpleTools.getPlayer().field_71075_bZ.field_75098_d) {
            this.field_146297_k.field_71462_r = this.guiStats;
        }

        super.func_146284_a(button);
    }

    private String buttonText() {
        // Same free threshold as the cost tooltip: the counter must reach the guarantee minus one.
        boolean freeOpen = this.freeOpenCounter() >= lootbox.getGuaranteedFreeOpen() - 1;
        return !freeOpen ? StatCollector.func_74838_a("simpletools.button.buy") : StatCollector.func_74838_a("simpletools.button.buy.free");
    }

    /**
     * The player's free-open counter. Only donate boxes have one; the server charges the others on
     * every open while the guarantee is positive, so -1 never reaches the threshold.
     */
    private int freeOpenCounter() {
        // Returns the stored attribute for the current player and this box's name cast to int, or
        // -1 when the player has none.
        return this.tile.getFreeOpen().hasAttribute(SimpleTools.getPlayer(), this.lootbox.getName())
                ? (int) this.tile.getFreeOpen().getAttribute(SimpleTools.getPlayer(), this.lootbox.getName()) : -1;
    }
}
