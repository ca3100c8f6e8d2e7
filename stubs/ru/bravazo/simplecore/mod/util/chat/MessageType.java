// Stand-in for simplecore's chat MessageType (library, not shipped).
package ru.bravazo.simplecore.mod.util.chat;

import net.minecraft.util.EnumChatFormatting;

public enum MessageType {
    REGULAR(EnumChatFormatting.GRAY),
    ERROR(EnumChatFormatting.RED);

    private final EnumChatFormatting color;

    MessageType(EnumChatFormatting color) {
        this.color = color;
    }

    public EnumChatFormatting getColor() {
        return color;
    }
}
