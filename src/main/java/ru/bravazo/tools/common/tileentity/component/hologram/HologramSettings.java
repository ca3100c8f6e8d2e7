/*
 * Holds a hologram's display settings (on/off, rotation, text size, two byte offsets and up to
 * twelve text lines) and saves them as one nested NBT compound named "hologramData". writeToNBT
 * and readFromNBT use the same keys, with text lines stored as "line0", "line1" and so on. A write
 * followed by a read restores the state, except that null lines come back as empty strings. copy
 * gives a snapshot whose text array can be edited without touching the source.
 */
package ru.bravazo.tools.common.tileentity.component.hologram;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;

public class HologramSettings implements INBTSerializable {

    @Getter
    @Setter
    private boolean enabled = true;

    @Getter
    @Setter
    private boolean enabledRotation = false;
    @Getter
    @Setter
    private String[] hologramText = new String[12];

    @Getter
    @Setter
    private int textSize = 1;

    @Getter
    @Setter
    private byte shiftPosX = 0;

    @Getter
    @Setter
    private byte shiftPosY = 0;

    public HologramSettings copy() {
        HologramSettings data = new HologramSettings();
        data.enabled = enabled;
        data.enabledRotation = enabledRotation;
        // Clones the array so line edits on the copy don't reach the original; the strings
        // themselves are shared, which is harmless because Java strings are immutable.
        data.hologramText = hologramText == null ? null : hologramText.clone();
        data.textSize = textSize;
        data.shiftPosX = shiftPosX;
        data.shiftPosY = shiftPosY;
        return data;
    }


    /**
     * lineIndex must lie in 0..11 for the default array, or the array access throws.
     */
    public void setTextLine(String line, int lineIndex) {
        hologramText[lineIndex] = line;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound data = new NBTTagCompound();

        data.func_74757_a("enabled", enabled);
        data.func_74757_a("enabledRotation", enabledRotation);
        data.func_74768_a("textSize", textSize);
        data.func_74774_a("shiftPosX", shiftPosX);
        data.func_74774_a("shiftPosY", shiftPosY);

        // Nulls are written as "" so every slot gets a key; a line never set reads back as "".
        for (int i = 0; i < hologramText.length; i++) {
            data.func_74778_a("line" + i, hologramText[i] == null ? "" : hologramText[i]);
        }

        nbt.func_74782_a("hologramData", data);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // When the compound is absent, every field keeps its current value rather than being
        // reset.
        if (nbt.func_74764_b("hologramData")) {
            NBTTagCompound data = nbt.func_74775_l("hologramData");

            enabled = data.func_74767_n("enabled");
            enabledRotation = data.func_74767_n("enabledRotation");
            textSize = data.func_74762_e("textSize");
            shiftPosX = data.func_74771_c("shiftPosX");
            shiftPosY = data.func_74771_c("shiftPosY");

            // Reads only as many lines as the current array holds; saved keys beyond that length
            // are ignored.
            for (int i = 0; i < hologramText.length; i++) {
                hologramText[i] = data.func_74779_i("line" + i);
            }
        }
    }

}
