// Stand-in for Minecraft 1.7.10's IChatComponent (host, not shipped).
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    /** setChatStyle */
    IChatComponent func_150255_a(ChatStyle style);

    /** getChatStyle */
    ChatStyle func_150256_b();

    /** appendText */
    IChatComponent func_150258_a(String text);

    /** appendSibling */
    IChatComponent func_150257_a(IChatComponent sibling);

    /** getUnformattedTextForChat: this component's own text */
    String func_150261_e();

    /** getUnformattedText: own text then the siblings', without formatting codes */
    String func_150260_c();

    /** getFormattedText: each part prefixed with its style's codes and followed by a reset */
    String func_150254_d();

    /** getSiblings */
    List<IChatComponent> func_150253_a();
}
