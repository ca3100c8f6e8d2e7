// Stand-in for Minecraft 1.7.10's ChatStyle (host, not shipped).
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

/** Unset values come from the parent style (the style of the component this one was appended to). */
public class ChatStyle {
    private ChatStyle field_150249_a;
    private EnumChatFormatting field_150247_b;
    private ClickEvent field_150251_h;
    private HoverEvent field_150252_i;

    /** getColor */
    public EnumChatFormatting func_150215_a() {
        return field_150247_b != null ? field_150247_b : field_150249_a != null ? field_150249_a.func_150215_a() : null;
    }

    /** getChatClickEvent */
    public ClickEvent func_150235_h() {
        return field_150251_h != null ? field_150251_h : field_150249_a != null ? field_150249_a.func_150235_h() : null;
    }

    /** getChatHoverEvent */
    public HoverEvent func_150210_i() {
        return field_150252_i != null ? field_150252_i : field_150249_a != null ? field_150249_a.func_150210_i() : null;
    }

    /** setColor */
    public ChatStyle func_150238_a(EnumChatFormatting color) {
        field_150247_b = color;
        return this;
    }

    /** setChatClickEvent */
    public ChatStyle func_150241_a(ClickEvent event) {
        field_150251_h = event;
        return this;
    }

    /** setChatHoverEvent */
    public ChatStyle func_150209_a(HoverEvent event) {
        field_150252_i = event;
        return this;
    }

    /** setParentStyle */
    public ChatStyle func_150221_a(ChatStyle parent) {
        field_150249_a = parent;
        return this;
    }

    /** getFormattingCode */
    public String func_150218_j() {
        EnumChatFormatting color = func_150215_a();
        return color != null ? color.toString() : "";
    }
}
