// Stand-in for Minecraft 1.7.10's ChatComponentTranslation (host, not shipped).
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public ChatComponentTranslation(String key, Object... args) {
        this.field_150276_d = key;
        this.field_150277_e = args;
    }

    /** The key translated now (StatCollector), components among the arguments as their text. */
    @Override
    public String func_150261_e() {
        Object[] args = new Object[field_150277_e.length];
        for (int i = 0; i < args.length; i++) {
            Object a = field_150277_e[i];
            args[i] = a instanceof IChatComponent ? ((IChatComponent) a).func_150260_c() : a;
        }
        return args.length == 0 ? StatCollector.func_74838_a(field_150276_d)
                : StatCollector.func_74837_a(field_150276_d, args);
    }
}
