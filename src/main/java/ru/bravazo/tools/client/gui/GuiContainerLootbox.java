/*
 * Client screen for a lootbox container that draws a background chosen by the lootbox type and
 * puts a rarity frame behind each slot whose stack carries a "lootboxItem" index. The constructor
 * takes the Lootbox from the container's inventory, and both drawing and the tooltip read it
 * later. Hovering the info area shows a tooltip with guaranteed-rare progress. The open button
 * sends MessageOpenCase to the server, which does the actual opening.
 */
package ru.bravazo.tools.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.nbt.NBTWrapper;
import ru.bravazo.simplecore.mod.client.gui.container.AbstractGuiContainer;
import ru.bravazo.ticglib.api.client.gui.widget.HoveredWidget;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.client.gui.widgets.button.GuiTechButton;
import ru.bravazo.tools.client.gui.widgets.button.StandardButton;
import ru.bravazo.tools.common.inventory.InventoryLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerLootbox;
import ru.bravazo.tools.common.item.ItemLootbox;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;
import ru.bravazo.tools.manager.network.MessageOpenCase;

public class GuiContainerLootbox extends AbstractGuiContainer<ContainerLootbox> {

    protected final Lootbox lootbox;
    /**
     * Hover area for the guarantee tooltip, given relative to the screen's left and top corner as
     * passed to isHovered.
     */
    private final HoveredWidget info = new HoveredWidget(179, 9, 17, 17);
    protected GuiTechButton openButton;
    protected StandardButton openStats;

    public GuiContainerLootbox(ContainerLootbox container) {
        super(container, 200, 223);
        lootbox = ((InventoryLootbox) container.getInventoryForItem()).getLootbox();
        if (lootbox != null) {
            // Sets the height used when drawing the background: 190 for all-in boxes, otherwise
            // the default 223.
            field_147000_g = lootbox.isAllIn() ? 190 : 223;
        }
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        // Returns null because texture() picks and binds the background per lootbox in the
        // background pass instead.
        return null;
    }

    @Override
    protected String createTitle() {
        return "";
    }

    private ResourceLocation texture() {
        // A donate box with two or fewer items does not get the donate texture and falls through
        // to the all-in or quest check.
        if (lootbox.isDonate() && lootbox.getItems().size() > 2) {
            return new ResourceLocation("simpletools", "textures/gui/gui_case_donate.png");
        } else if (lootbox.isAllIn()) {
            return new ResourceLocation("simpletools", "textures/gui/gui_case_all_in.png");
        } else {
            return new ResourceLocation("simpletools", "textures/gui/gui_case_quest.png");
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(texture());
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        if (lootbox != null) {
            if (lootbox.isAllIn()) {
                // All-in boxes show only inventory slots 0 and 1, framed 90 pixels apart at x
                // offsets 47 and 137.
                for (int slotIndex = 0; slotIndex < 2; slotIndex++) {
                    ItemStack itemStack = ((InventoryLootbox) ((ContainerLootbox) container).getInventoryForItem()).func_70301_a(slotIndex);
                    if (itemStack != null) {
                        if (NBTWrapper.of(itemStack).hasKey("lootboxItem")) {
                            // The stored int is an index into lootbox.getItems(), which getX uses
                            // to look up the rarity.
                            int lootboxItemIndex = NBTWrapper.of(itemStack).getIntOptional("lootboxItem").orElse(0);
                            int x = getX(lootboxItemIndex);
                            // The frame comes from the texture row at v=240, 16x16, at the u
                            // offset getX returns for the item's rarity.
                            func_73729_b(field_147003_i + 47 + 90 * slotIndex, field_147009_r + 64, x, 240, 16, 16);
                        }
                    }
                }
            } else {
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 9; col++) {
                        // Row-major index over 27 slots, for example row 1 and column 2 give slot
                        // 11, drawn at (20+36, 63+18).
                        int slotIndex = col + row * 9;
                        ItemStack itemStack = ((InventoryLootbox) ((ContainerLootbox) container).getInventoryForItem()).func_70301_a(slotIndex);
                        if (itemStack != null) {
                            if (NBTWrapper.of(itemStack).hasKey("lootboxItem")) {
                                int lootboxItemIndex = NBTWrapper.of(itemStack).getIntOptional("lootboxItem").orElse(0);
                                int x = getX(lootboxItemIndex);
                                func_73729_b(field_147003_i + 20 + 18 * col, field_147009_r + 63 + 18 * row, x, 240, 16, 16);
                            }
                        }
                    }
                }
            }
        }

    }

    // Texture x offset of the rarity frame drawn behind the item
    private int getX(int lootboxItemIndex) {
        // A higher rarity value gives a smaller u offset, for example rarity 20 fails the 61 and
        // 31 checks and passes 16, giving 32, while anything below 6 gives 64.
        LootboxItem lootboxItem = lootbox.getItems().get(lootboxItemIndex);
        int x;
        if(lootboxItem.getRarity() >= 61) {
            x = 0;
        } else if(lootboxItem.getRarity() >= 31) {
            x = 16;
        } else if(lootboxItem.getRarity() >= 16) {
            x = 32;
        } else if(lootboxItem.getRarity() >= 6) {
            x = 48;
        } else {
            x = 64;
        }
        return x;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (info.isHovered(field_147003_i, field_147009_r, mouseX, mouseY)) {
            EntityClientPlayerMP entityClientPlayerMP = Minecraft.func_71410_x().field_71439_g;
            // The tooltip needs the player to hold an ItemLootbox and the box to be a non-all-in
            // donate box with a positive guarantee, the same rule that adds the info button.
            if (entityClientPlayerMP != null && entityClientPlayerMP.func_71045_bC() != null &&
                    entityClientPlayerMP.func_71045_bC().func_77973_b() instanceof ItemLootbox &&
                    lootbox.isDonate() && !lootbox.isAllIn() && lootbox.getGuaranteedRareItem() > 0) {
                ItemLootbox itemLootbox = (ItemLootbox) entityClientPlayerMP.func_71045_bC().func_77973_b();
                final int guaranteedRareItem = lootbox.getGuaranteedRareItem();
                if (guaranteedRareItem > 0) {
                    // Progress is the held item's rare-item attribute for this player, keyed by
                    // the lootbox name and truncated to int.
                    final int rareItemProgress = (int) itemLootbox.getRareItem().getAttribute(
                            entityClientPlayerMP,
                            lootbox.getName()
                    );
                    List<String> text = new ArrayList<>();
                    text.add(StatCollector.func_74838_a("simpletools.lootbox.guarantee.rare").replace("%s", String.valueOf(guaranteedRareItem)));
                    text.add(StatCollector.func_74838_a("simpletools.lootbox.guarantee.rare.1"));
                    // Fills %s with progress and %key with the threshold, so progress 3 toward a
                    // guarantee of 10 gives "3" and "10".
                    text.add(StatCollector.func_74838_a("simpletools.lootbox.guarantee.progress").replace("%s", String.valueOf(rareItemProgress)).replace("%key", String.valueOf(guaranteedRareItem)));
                    func_146283_a(text, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Button 0 is always added and opens the case for free.
        this.openButton = new GuiTechButton(0, field_147003_i + 75, field_147009_r + 23, 50, 17, StatCollector.func_74838_a("simpletools.button.buy.free"));
        this.field_146292_n.add(this.openButton);
        // Created every time but only added to the button list under the condition below, so it is
        // neither drawn nor clickable otherwise.
        openStats = new StandardButton(1, field_147003_i + 180, field_147009_r + 10, 16, 16, false, StateIconsEnum.INFO, "", "");
        if (!lootbox.isAllIn() && lootbox.isDonate() && lootbox.getGuaranteedRareItem() > 0) {
            this.field_146292_n.add(this.openStats);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Only the GuiTechButton sends the open request, so clicking the info StandardButton never
        // does.
        if (button instanceof GuiTechButton) {
            SimpleTools.getInstance().getNetworkManager().sendToServer(new MessageOpenCase());
        }
        // Every button still reaches the parent handler after the type check.
        super.func_146284_a(button);
    }
}
