package ru.bravazo.tools.client.gui.widgets;

import java.util.Random;

import net.minecraft.client.gui.Gui;

import ru.bravazo.tools.client.gui.overlay.GuiOverlayEasterEggEventHandler;

/**
 * Одна снежинка, падающая поверх экрана. The caller binds the snow texture before drawing.
 */
public class Drop {
    private float posX;
    private float posY;
    private final float speed;
    private final int size;
    private boolean dead;

    public Drop(int width, int height) {
        Random random = GuiOverlayEasterEggEventHandler.RANDOM;
        // 4 to 8 pixels wide, falling 0.5 to 1.5 pixels per frame, so small and large flakes mix.
        this.size = 4 + random.nextInt(5);
        this.speed = 0.5F + random.nextFloat();
        // Starts just above the top edge at a random column, so it slides into view.
        this.posX = random.nextInt(Math.max(width, 1));
        this.posY = -this.size;
    }

    public boolean isDead() {
        return this.dead;
    }

    public void draw(int width, int height, int mouseX, int mouseY) {
        this.posY += this.speed;
        // The cursor blows flakes aside: within 20 pixels a flake moves 1 pixel away from it per
        // frame.
        float centreX = this.posX + this.size / 2.0F;
        float centreY = this.posY + this.size / 2.0F;
        if (Math.abs(centreX - mouseX) < 20 && Math.abs(centreY - mouseY) < 20) {
            this.posX += centreX < mouseX ? -1.0F : 1.0F;
        }
        // Dead once wholly past the bottom or either side; a dead flake is not drawn.
        if (this.posY >= height || this.posX + this.size <= 0 || this.posX >= width) {
            this.dead = true;
            return;
        }
        // The whole texture is scaled into one size by size square.
        Gui.func_146110_a((int) this.posX, (int) this.posY, 0.0F, 0.0F, this.size, this.size, this.size, this.size);
    }
}
