// Stand-in for Minecraft 1.7.10's JsonToNBT (host, not shipped).
package net.minecraft.nbt;

/** Parses the text that NBTTagCompound.toString writes, e.g. {a:1,b:"x",c:[0:2s,1:3s],d:{e:1.5d}}. */
public class JsonToNBT {
    private final String s;
    private int pos;

    private JsonToNBT(String s) {
        this.s = s;
    }

    /** func_150315_a: parse one tag */
    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT p = new JsonToNBT(text.trim());
        NBTBase tag = p.value();
        p.skip();
        if (p.pos != p.s.length()) {
            throw new NBTException("Unexpected text at " + p.pos + ": " + text);
        }
        return tag;
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
    }

    private boolean eat(char c) {
        skip();
        if (pos < s.length() && s.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws NBTException {
        if (!eat(c)) {
            throw new NBTException("Expected '" + c + "' at " + pos + ": " + s);
        }
    }

    private NBTBase value() throws NBTException {
        if (eat('{')) {
            NBTTagCompound tag = new NBTTagCompound();
            while (!eat('}')) {
                String key = token();
                expect(':');
                tag.func_74782_a(key, value());
                if (!eat(',')) {
                    expect('}');
                    break;
                }
            }
            return tag;
        }
        if (eat('[')) {
            NBTTagList list = new NBTTagList();
            while (!eat(']')) {
                int mark = pos;
                String t = token();
                if (!(t.matches("\\d+") && eat(':'))) {
                    pos = mark;
                }
                list.func_74742_a(value());
                if (!eat(',')) {
                    expect(']');
                    break;
                }
            }
            return list;
        }
        skip();
        if (pos < s.length() && s.charAt(pos) == '"') {
            return new NBTTagString(token());
        }
        return primitive(token());
    }

    private String token() throws NBTException {
        skip();
        StringBuilder sb = new StringBuilder();
        if (pos < s.length() && s.charAt(pos) == '"') {
            pos++;
            while (pos < s.length() && s.charAt(pos) != '"') {
                char c = s.charAt(pos++);
                sb.append(c == '\\' && pos < s.length() ? s.charAt(pos++) : c);
            }
            expect('"');
            return sb.toString();
        }
        while (pos < s.length() && ",:]}".indexOf(s.charAt(pos)) < 0) {
            sb.append(s.charAt(pos++));
        }
        return sb.toString().trim();
    }

    private static NBTBase primitive(String t) {
        try {
            if (t.matches("-?\\d+[bB]")) return new NBTTagByte(Byte.parseByte(t.substring(0, t.length() - 1)));
            if (t.matches("-?\\d+[sS]")) return new NBTTagShort(Short.parseShort(t.substring(0, t.length() - 1)));
            if (t.matches("-?\\d+[lL]")) return new NBTTagLong(Long.parseLong(t.substring(0, t.length() - 1)));
            if (t.matches("-?\\d+")) return new NBTTagInt(Integer.parseInt(t));
            if (t.matches("-?[\\d.]+(E-?\\d+)?[fF]")) return new NBTTagFloat(Float.parseFloat(t.substring(0, t.length() - 1)));
            if (t.matches("-?[\\d.]+(E-?\\d+)?[dD]?")) return new NBTTagDouble(Double.parseDouble(t.replaceAll("[dD]$", "")));
        } catch (NumberFormatException ignored) {
            // falls through to a string
        }
        if (t.equals("true") || t.equals("false")) {
            return new NBTTagByte((byte) (t.equals("true") ? 1 : 0));
        }
        return new NBTTagString(t);
    }
}
