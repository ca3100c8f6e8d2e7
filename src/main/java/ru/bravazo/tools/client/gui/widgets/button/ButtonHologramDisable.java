/*
 * A button that shows whether the hologram model is enabled in a hologram tile entity's settings.
 * The constructor reads the settings once to pick the icon and the tooltip subtitle, and onUpdate
 * reads them again. Between those calls the button keeps showing what the settings held at the
 * last read, so after the setting changes, onUpdate must run to refresh it.
 */
package ru.bravazo.tools.client.gui.widgets.button;

import java.util.List;

import ru.bravazo.tools.api.client.textures.IStateIconTexture;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class ButtonHologramDisable extends StandardButton
{

    private final TileEntityEventConsumerHologram tileEntityHologram;

    public ButtonHologramDisable(TileEntityEventConsumerHologram tileEntityHologram, int guiLeft, int guiTop)
    {
        super(0, guiLeft, guiTop, 6, 16, true,
              getIcon(tileEntityHologram),
              "Отобразить модель голограммы", subtitle(tileEntityHologram)
        );
        this.tileEntityHologram = tileEntityHologram;
    }

    private static IStateIconTexture getIcon(TileEntityEventConsumerHologram tile) {
        // The icon mirrors the current state: ENABLE when isEnabled() is true, DISABLE otherwise.
        return tile.getHologramSettings().isEnabled() ? StateIconsEnum.ENABLE : StateIconsEnum.DISABLE;
    }

    private static String subtitle(TileEntityEventConsumerHologram tile) {
        // Names the mode a click would switch to, the opposite of the current one; enabled gives
        // "выключено" (off).
        return "Нажмите, чтобы переключить режим на "
                + (tile.getHologramSettings().isEnabled() ? "выключено" : "включено");
    }

    public void setIcon(IStateIconTexture stateIcon)
    {
        this.stateIcon = stateIcon;
    }


    public void onUpdate()
    {
        setIcon(getIcon(tileEntityHologram));
        subtitle=subtitle(tileEntityHologram);
    }

    @Override
    public void getTooltip(List<String> tooltip) {
        super.getTooltip(tooltip);
    }
}
