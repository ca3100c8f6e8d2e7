// Stand-in for ticglib's BaseGuiContainer (library, not shipped).
package ru.bravazo.ticglib.api.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;

import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;

/** The screen of a BaseContainer. */
public abstract class BaseGuiContainer extends GuiContainer {
    private final BaseContainer<?> container;

    public BaseGuiContainer(BaseContainer<?> container) {
        super(container);
        this.container = container;
    }

    public BaseContainer<?> getContainer() {
        return container;
    }

    /** Binds textures/gui/NAME.png of the domain: drawing, so nothing to do. */
    protected void bindTexture(String domain, String name) {
    }
}
