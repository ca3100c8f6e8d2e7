/*
 * A base button that stores a fixed tooltip switch plus a title and subtitle, and passes the icon
 * on to StateButton. Subclasses reassign the protected subtitle to keep the tooltip current.
 */
package ru.bravazo.tools.client.gui.widgets.button;

import java.util.List;

import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.tools.api.client.gui.button.StateButton;
import ru.bravazo.tools.api.client.textures.IStateIconTexture;

/**
 * Стандартная кнопка
 */
public class StandardButton extends StateButton
{
    private final boolean showTooltip;
    protected String title;
    protected String subtitle;

    public StandardButton(int id, int posX, int posY, int width, int height,
                          boolean showTooltip, IStateIconTexture iconTexture,
                          String title,
                          String subtitle)
    {
        super(id, posX, posY, width, height, iconTexture, 0, 0, null);
        this.showTooltip = showTooltip;

        this.title = title;
        this.subtitle=subtitle;
    }


    @Override
    public void getTooltip(List<String> tooltip)
    {
        if (showTooltip) {
            // Adds the tooltip only when showTooltip is set; the subtitle gets a gray formatting
            // prefix and the title gets none.
            addAboutToTooltip(tooltip, title, EnumChatFormatting.GRAY + subtitle);
        }
    }
}
