/*
 * Client screen for editing one hologram block's display settings: on/off, rotation, X and Y
 * shift, and text size (0 to 9). The constructor takes the settings object from the container's
 * tile, and setup builds the text box, two sliders and four buttons at offsets from the panel
 * origin. Every button press, and Escape or the bound key while the text box is unfocused, writes
 * into that settings object and sends a MessageHologramSettings to the server. Hover areas show
 * tooltips. Left clicks on the hologram area are counted, and the count drives extra drawn lines
 * and, at 50, closing the screen.
 */
package ru.bravazo.tools.client.gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ChatComponentText;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.client.gui.widget.HoveredWidget;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.utils.GuiUtils;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.ticglib.client.widget.text.GuiTextArea;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.widgets.button.ButtonHologramDisable;
import ru.bravazo.tools.client.gui.widgets.button.ButtonHologramDisableRotation;
import ru.bravazo.tools.client.gui.widgets.button.ButtonHologramSetDefaultShiftX;
import ru.bravazo.tools.client.gui.widgets.button.ButtonHologramSetDefaultShiftY;
import ru.bravazo.tools.client.gui.widgets.button.slider.GuiSliderHologram;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.component.hologram.HologramSettings;
import ru.bravazo.tools.manager.network.MessageHologramSettings;

public class GuiEventConsumerHologram extends BaseGuiContainer {
    /**
     * Field initializers run after super(container) returns, so tile is already set when the
     * constructor body reads its settings.
     */
    private final TileEntityEventConsumerHologram tile = (TileEntityEventConsumerHologram) this.getContainer().getTileEntity();
    private final HologramSettings hologramSettings;
    /**
     * Both hover areas are given relative to the panel origin; sizeTextWidget has the same
     * rectangle as the text box created in setup.
     */
    private final HoveredWidget infoWidget = new HoveredWidget(243, 11, 8, 9);
    private final HoveredWidget sizeTextWidget = new HoveredWidget(12, 133, 30, 14);
    private GuiTextArea hologramTextSize;
    private GuiSliderHologram sliderShiftX;
    private GuiSliderHologram sliderShiftY;
    private ButtonHologramDisable buttonHologramDisable;
    private ButtonHologramSetDefaultShiftX buttonSetDefaultShiftX;
    private ButtonHologramSetDefaultShiftY buttonSetDefaultShiftY;
    private ButtonHologramDisableRotation buttonRotation;
    /**
     * Only ever incremented here, so the warnings persist for the life of this screen instance.
     */
    private int clickedCount = 0;

    public GuiEventConsumerHologram(BaseContainer<TileEntityEventConsumerHologram> container) {
        super(container);
        // Panel size 256 by 156; every widget offset used below lies inside it.
        this.field_146999_f = 256;
        this.field_147000_g = 156;
        this.hologramSettings = this.tile.getHologramSettings();
    }

    @Override
    public void func_73866_w_() {
        // The superclass runs first so the panel origin used for every position below is already
        // computed.
        super.func_73866_w_();
        // Key repeat is turned on for typing in the text box and turned off again in the close
        // handler.
        Keyboard.enableRepeatEvents(true);
        this.hologramTextSize = new GuiTextArea(this.field_146289_q, this.field_147003_i + 12, this.field_147009_r + 133, 30, 14, 1, true);
        this.hologramTextSize.setMaxGuiLength(3);
        // One character plus the clamp in the button handler limits the size to a single digit
        // from 0 to 9.
        this.hologramTextSize.setMaxStringLength(1);
        this.hologramTextSize.setFocused(false);
        this.hologramTextSize.writeText(String.valueOf(this.tile.getHologramSettings().getTextSize()));
        // Clearing first keeps a repeated setup from adding each widget twice.
        this.field_146292_n.clear();
        this.buttonHologramDisable = new ButtonHologramDisable(this.tile, this.field_147003_i + 239, this.field_147009_r + 132);
        this.field_146292_n.add(this.buttonHologramDisable);
        this.buttonRotation = new ButtonHologramDisableRotation(this.tile, this.field_147003_i + 230, this.field_147009_r + 132);
        this.field_146292_n.add(this.buttonRotation);
        // Id 1 marks the X slider for the button handler. A stored shift of 0 passes 1.0 to the
        // constructor, but the setValue call right after sets the slider to the real stored shift.
        this.sliderShiftX = new GuiSliderHologram(1, this.tile, this.field_147003_i + 47, this.field_147009_r + 132, this.tile.getHologramSettings().getShiftPosX() == 0 ? 1.0 : this.tile.getHologramSettings().getShiftPosX());
        this.field_146292_n.add(this.sliderShiftX);
        this.sliderShiftX.setValue(this.hologramSettings.getShiftPosX());
        // Id 2 is the Y slider; the handler treats any slider id other than 1 as Y.
        this.sliderShiftY = new GuiSliderHologram(2, this.tile, this.field_147003_i + 47, this.field_147009_r + 142, this.tile.getHologramSettings().getShiftPosY() == 0 ? 1.0 : this.tile.getHologramSettings().getShiftPosY());
        this.field_146292_n.add(this.sliderShiftY);
        this.sliderShiftY.setValue(this.hologramSettings.getShiftPosY());
        this.buttonSetDefaultShiftX = new ButtonHologramSetDefaultShiftX(this.tile, this.field_147003_i + 217, this.field_147009_r + 132);
        this.field_146292_n.add(this.buttonSetDefaultShiftX);
        this.buttonSetDefaultShiftY = new ButtonHologramSetDefaultShiftY(this.tile, this.field_147003_i + 217, this.field_147009_r + 142);
        this.field_146292_n.add(this.buttonSetDefaultShiftY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (this.hologramTextSize != null) {
            // Forwarding the click lets the text box gain or lose focus, which decides in the key
            // handler whether keys go to it.
            this.hologramTextSize.mouseClicked(mouseX, mouseY, mouseButton);
        }

        // Клик по форме голограммы
        if (mouseButton == 0 && GuiUtils.isElementHovered(mouseX, mouseY, this.field_147003_i + 12, this.field_147009_r + 22, 232, 105)) {
            this.clickedCount++;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float parTick) {
        super.func_73863_a(mouseX, mouseY, parTick);
        // The colour list takes precedence; the size hint shows only when the info icon is not
        // hovered.
        if (this.infoWidget.isHovered(this.field_147003_i, this.field_147009_r, mouseX, mouseY)) {
            this.drawSpecialHoveringText(getColors(), mouseX, mouseY, this.field_146289_q);
        } else if (this.sizeTextWidget.isHovered(this.field_147003_i, this.field_147009_r, mouseX, mouseY)) {
            final List<String> text = new ArrayList<>();
            text.add("Максимальный размер текста: 9");
            this.drawHoveringText(text, mouseX, mouseY, this.field_146289_q);
        }
    }

    /**
     * Each entry puts the § code before the literal & code so the sample word renders in its own
     * style; the &k and &u entries have no § prefix.
     */
    private List<String> getColors() {
        List<String> text = new ArrayList<>();
        text.add("Поддерживаемые коды:");
        text.add("§0&0Чёрный");
        text.add("§1&1Тёмно-синий");
        text.add("§2&2Тёмно-зелёный");
        text.add("§3&3Тёмно-голубой");
        text.add("§4&4Тёмно-красный");
        text.add("§5&5Тёмно-фиолетовый");
        text.add("§6&6Золотой");
        text.add("§7&7Серый");
        text.add("§8&8Тёмно-серый");
        text.add("§9&9Синий");
        text.add("§a&aЗелёный");
        text.add("§b&bГолубой");
        text.add("§c&cКрасный");
        text.add("§d&dФиолетовый");
        text.add("§e&eЖёлтый");
        text.add("§f&fБелый");
        text.add("&kМерцающий");
        text.add("§l&lЖирный");
        text.add("§m&mЗачёркнутый");
        text.add("§n&nПодчёркнутый");
        text.add("§o&oКурсив");
        text.add("§r&rСтандартный");
        text.add("&uПереливающийся");
        return text;
    }

    protected void drawSpecialHoveringText(List<String> textList, int xPosition, int yPosition, FontRenderer fontRenderer) {

        // An empty list draws nothing and leaves the GL state unchanged.
        if (!textList.isEmpty()) {
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            RenderHelper.func_74518_a();
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int maxTextWidth = 0;
            // The box width is the widest rendered line, measured with the given font so colour
            // codes add no width.
            for (String text : textList) {
                int textWidth = fontRenderer.func_78256_a(text);
                if (textWidth > maxTextWidth) {
                    maxTextWidth = textWidth;
                }
            }

            int xOffset = xPosition + 12;
            int yOffset = yPosition - 12;
            int tooltipHeight = 8;
            if (textList.size() > 1) {
                // The first line is 8 px and each further line adds 10 px, plus a 2 px gap after
                // the first. For the 24 colour lines this gives 8 + 2 + 23 * 10 = 240. This
                // matches the yOffset steps in the drawing loop below.
                tooltipHeight += 2 + (textList.size() - 1) * 10;
            }
            int windowWidth = this.field_146294_l;
            int windowHeight = this.field_146295_m;
            // Overflow on the right flips the box to the cursor's left: width 100, mouse x 400,
            // window 450 gives 412 + 100 > 450, so xOffset becomes 412 − 128 = 284. Only the
            // bottom edge is clamped vertically.
            if (xOffset + maxTextWidth > windowWidth) {
                xOffset -= 28 + maxTextWidth;
            }
            if (yOffset + tooltipHeight + 6 > windowHeight) {
                yOffset = windowHeight - tooltipHeight - 6;
            }
            // Raising the z level to 300 draws the tooltip over items and widgets; both values are
            // reset to 0 after the text.
            this.field_73735_i = 300.0F;
            this.field_146296_j.field_77023_b = 300.0F;
            final int backgroundColor = new Color(66, 54, 40).getRGB();
            final int borderColor = new Color(17, 14, 11).getRGB();
            // The five background strips form the fill plus one-pixel edges; the four border
            // strips then repaint the same edge rectangles in the darker colour, so the border
            // wins.
            this.func_73733_a(xOffset - 3, yOffset - 4, xOffset + maxTextWidth + 3, yOffset - 3, backgroundColor, backgroundColor);
            this.func_73733_a(xOffset - 3, yOffset + tooltipHeight + 3, xOffset + maxTextWidth + 3, yOffset + tooltipHeight + 4, backgroundColor, backgroundColor);
            this.func_73733_a(xOffset - 3, yOffset - 3, xOffset + maxTextWidth + 3, yOffset + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(xOffset - 4, yOffset - 3, xOffset - 3, yOffset + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(xOffset + maxTextWidth + 3, yOffset - 3, xOffset + maxTextWidth + 4, yOffset + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(xOffset - 4, yOffset - 3, xOffset - 3, yOffset + tooltipHeight + 3, borderColor, borderColor);
            this.func_73733_a(xOffset + maxTextWidth + 3, yOffset - 3, xOffset + maxTextWidth + 4, yOffset + tooltipHeight + 3, borderColor, borderColor);
            this.func_73733_a(xOffset - 3, yOffset - 4, xOffset + maxTextWidth + 3, yOffset - 3, borderColor, borderColor);
            this.func_73733_a(xOffset - 3, yOffset + tooltipHeight + 3, xOffset + maxTextWidth + 3, yOffset + tooltipHeight + 4, borderColor, borderColor);
            for (int lineIndex = 0; lineIndex < textList.size(); lineIndex++) {
                String lineText = textList.get(lineIndex);
                // Colour −1 is opaque white, so lines without a § code are drawn white.
                fontRenderer.func_78261_a(lineText, xOffset, yOffset, -1);
                if (lineIndex == 0) {
                    yOffset += 2;
                }
                yOffset += 10;
            }
            this.field_73735_i = 0.0F;
            this.field_146296_j.field_77023_b = 0.0F;
            // Restores the states switched off at the start so later rendering is unaffected.
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            RenderHelper.func_74519_b();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        }
    }

    @Override
    protected void func_146976_a(float parTick, int x, int y) {
        this.bindTexture("ticlib", "gui_hologram");
        // The text box is created in setup, so it can still be null if drawing happens first.
        if (this.hologramTextSize != null) {
            this.hologramTextSize.drawTextBox();
        }
        // These calls assume setup has run, since the buttons are only assigned there; the sliders
        // get no per-frame update.
        this.buttonHologramDisable.onUpdate();
        this.buttonSetDefaultShiftX.onUpdate();
        this.buttonSetDefaultShiftY.onUpdate();
        this.buttonRotation.onUpdate();
        drawRoflText();
    }

    /**
     * Runs every frame, so the lines accumulate: at 20 clicks four lines are drawn at y offsets 30
     * to 60; nothing new appears from 21 to 29.
     */
    private void drawRoflText() {
        // Каждые несколько кликов по форме голограммы - новая надпись, после 50 кликов закрываем интерфейс
        if (this.clickedCount >= 5) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fТУТ НЕЛЬЗЯ ПИСАТЬ!", this.field_147003_i + 128, this.field_147009_r + 30, 0XFFFFFF);
        }
        if (this.clickedCount >= 10) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fТОЧНО НЕЛЬЗЯ!", this.field_147003_i + 128, this.field_147009_r + 40, 0XFFFFFF);
        }
        if (this.clickedCount >= 15) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fУСПОКОЙСЯ!", this.field_147003_i + 128, this.field_147009_r + 50, 0XFFFFFF);
        }
        if (this.clickedCount >= 20) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fДА ХВАТИТ УЖЕ. СЕЙЧАС МЫШКУ ОТКЛЮЧУ!", this.field_147003_i + 128, this.field_147009_r + 60, 0XFFFFFF);
        }

        if (this.clickedCount >= 30) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fДА ТЫ НАРЫВАЕШЬСЯ! >:c", this.field_147003_i + 128, this.field_147009_r + 70, 0XFFFFFF);
        }
        if (this.clickedCount >= 40) {
            StringUtils.drawCenteredText(this.field_146289_q, "§fЭТО БЫЛО ПОСЛЕДНЕЕ ПРЕДУПРЕЖДЕНИЕ!", this.field_147003_i + 128, this.field_147009_r + 80, 0XFFFFFF);
        }
        if (this.clickedCount >= 50) {
            // At 50 clicks the screen is closed, with its close handler, and the player's inventory
            // container is sent. This closes this GUI from inside its own draw call.
            this.field_146297_k.func_147108_a(null);
            // Runs after the screen has been cleared, using the player held by the game client.
            ContainerUtils.sendInventoryContainer(this.field_146297_k.field_71439_g);
            SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.ERROR, "Я ведь тебя", "предупреждал!", 5000);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // A null button comes only from the key handler and means "apply the typed text size".
        if (button != null) {
            if (button instanceof ButtonHologramDisable) {
                // The new flag is the negation of what the tile's getter reports, written into the
                // settings held since construction.
                this.hologramSettings.setEnabled(!this.tile.getHologramSettings().isEnabled());
            }

            if (button instanceof GuiSliderHologram) {
                if (button.field_146127_k == 1) {
                    // The slider value is cast to byte first; anything outside −5..5 resets to 0
                    // rather than clamping, so 7 becomes 0, not 5.
                    byte shiftX = (byte) this.sliderShiftX.getValueInt();
                    if (shiftX > 5 || shiftX < -5) {
                        shiftX = 0;
                    }
                    this.hologramSettings.setShiftPosX(shiftX);
                } else {
                    byte shiftY = (byte) this.sliderShiftY.getValueInt();
                    if (shiftY > 5 || shiftY < -5) {
                        shiftY = 0;
                    }
                    this.hologramSettings.setShiftPosY(shiftY);
                }
            }

            if (button instanceof ButtonHologramSetDefaultShiftX) {
                this.hologramSettings.setShiftPosX((byte) 0);
                // The slider is moved too so its position matches the reset value.
                this.sliderShiftX.setValue(0.0D);
            }

            if (button instanceof ButtonHologramSetDefaultShiftY) {
                this.hologramSettings.setShiftPosY((byte) 0);
                this.sliderShiftY.setValue(0.0D);
            }

            if (button instanceof ButtonHologramDisableRotation) {
                this.hologramSettings.setEnabledRotation(!this.tile.getHologramSettings().isEnabledRotation());
            }
        } else if (this.hologramTextSize != null && this.hologramTextSize.getText() != null) {
            // Only the first line of the text box is read.
            final String text = this.hologramTextSize.getText()[0];
            try {
                int textSize = Integer.parseInt(text);
                // Values above 9 are clamped; 0 is accepted as is.
                if (textSize > 9) {
                    textSize = 9;
                }
                this.hologramSettings.setTextSize(textSize);
            } catch (Throwable e) {
                // Empty text throws while parsing but shows no toast; the settings are still sent
                // below.
                if (!text.isEmpty())
                    SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.ERROR, new ChatComponentText("Ошибка!"), new ChatComponentText("Вводите только цифры."), 5000);
            }
        }
        // Sent after every path, including a failed parse, so the server always receives the
        // current settings.
        SimpleTools.getInstance().getNetworkManager().sendToServer(new MessageHologramSettings(this.hologramSettings.copy()));
    }

    @Override
    public void func_146281_b() {
        // Undoes the key repeat turned on in setup.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Key code 1 is Escape in LWJGL; with either key and no focus, the typed size is applied
        // and sent before the superclass closes the screen.
        if ((keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) && (this.hologramTextSize == null || !this.hologramTextSize.isFocused())) {
            this.func_146284_a(null);
        }
        // While the text box has focus every key goes to it, so Escape edits rather than closes.
        if (this.hologramTextSize != null && this.hologramTextSize.isFocused()) {
            this.hologramTextSize.textAreaKeyTyped(typedChar, keyCode);
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }
}
