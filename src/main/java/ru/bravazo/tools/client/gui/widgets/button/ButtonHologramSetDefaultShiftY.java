/*
 * A button for resetting the hologram's Y shift to 0. It differs from the X variant only in id 4,
 * the getter it reads and its subtitle text. Its icon comes from getShiftPosY() at construction
 * and is recomputed by onUpdate, so it lags behind the settings until onUpdate is called.
 */
package ru.bravazo.tools.client.gui.widgets.button;

import java.util.List;

import ru.bravazo.tools.api.client.textures.IStateIconTexture;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class ButtonHologramSetDefaultShiftY extends StandardButton {

    private final TileEntityEventConsumerHologram tileEntityHologram;

    public ButtonHologramSetDefaultShiftY(TileEntityEventConsumerHologram tileEntityHologram, int guiLeft, int guiTop) {
        super(4, guiLeft, guiTop, 10, 6, true,
                getIcon(tileEntityHologram),
                "Сбросить значения на стандартные", subtitle(tileEntityHologram)
        );
        this.tileEntityHologram = tileEntityHologram;
    }

    private static IStateIconTexture getIcon(TileEntityEventConsumerHologram tile) {
        // Non-zero means shifted: -2 gives DEFAULT_SHIFT and 0 gives NONE.
        boolean isShift = tile.getHologramSettings().getShiftPosY() != 0;

        return isShift ? StateIconsEnum.DEFAULT_SHIFT : StateIconsEnum.NONE;
    }

    private static String subtitle(TileEntityEventConsumerHologram tile) {
        // Constant text that ignores the tile argument.
        return "Нажмите для сброса позиции Y на 0.";
    }


    public void setIcon(IStateIconTexture stateIcon) {
        this.stateIcon = stateIcon;
    }


    public void onUpdate() {
        setIcon(getIcon(tileEntityHologram));
        subtitle = subtitle(tileEntityHologram);
    }

    @Override
    public void getTooltip(List<String> tooltip) {
        super.getTooltip(tooltip);
    }
}
