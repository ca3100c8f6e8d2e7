// Stand-in for Minecraft 1.7.10's ChatComponentStyle (host, not shipped).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle field_150263_b;

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        sibling.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        field_150263_b = style;
        for (IChatComponent sibling : field_150264_a) {
            sibling.func_150256_b().func_150221_a(style);
        }
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (field_150263_b == null) {
            func_150255_a(new ChatStyle());
        }
        return field_150263_b;
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (IChatComponent sibling : field_150264_a) {
            sb.append(sibling.func_150260_c());
        }
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        StringBuilder sb = new StringBuilder(func_150256_b().func_150218_j()).append(func_150261_e())
                .append(EnumChatFormatting.RESET);
        for (IChatComponent sibling : field_150264_a) {
            sb.append(sibling.func_150254_d());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Returns the plain text; Minecraft's components print their style and siblings here
        // instead.
        return func_150260_c();
    }
}
