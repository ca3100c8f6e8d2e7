/*
 * A button for the text-rotation flag of the hologram settings, built like the model toggle. The
 * constructor and onUpdate derive the icon and subtitle from isEnabledRotation(), and nothing
 * refreshes them in between.
 */
package ru.bravazo.tools.client.gui.widgets.button;

import java.util.List;

import ru.bravazo.tools.api.client.textures.IStateIconTexture;
import ru.bravazo.tools.api.client.textures.StateIconsEnum;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class ButtonHologramDisableRotation extends StandardButton
{

    private final TileEntityEventConsumerHologram tileEntityHologram;

    public ButtonHologramDisableRotation(TileEntityEventConsumerHologram tileEntityHologram, int guiLeft, int guiTop)
    {
        super(15, guiLeft, guiTop, 6, 16, true,
              getIcon(tileEntityHologram),
              "Отключить вращение текста", subtitle(tileEntityHologram)
        );
        this.tileEntityHologram = tileEntityHologram;
    }

    private static IStateIconTexture getIcon(TileEntityEventConsumerHologram tile) {
        return tile.getHologramSettings().isEnabledRotation() ? StateIconsEnum.ENABLE : StateIconsEnum.DISABLE;
    }

    private static String subtitle(TileEntityEventConsumerHologram tile) {
        // The subtitle names the opposite of the current state, so rotation on gives "выключено"
        // and rotation off gives "включено".
        return "Нажмите, чтобы переключить режим на "
                + (tile.getHologramSettings().isEnabledRotation() ? "выключено" : "включено");
    }

    public void onUpdate()
    {
        // Uses the inherited setStateIcon, since this class declares no setIcon of its own.
        setStateIcon(getIcon(tileEntityHologram));
        subtitle=subtitle(tileEntityHologram);
    }

    @Override
    public void getTooltip(List<String> tooltip) {
        super.getTooltip(tooltip);
    }
}
