// Stand-in for Minecraft 1.7.10's StatCollector (host, not shipped).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Translations from every assets/<domain>/lang/en_US.lang on the class path; an unknown key is returned as is. */
public class StatCollector {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            try {
                ClassLoader cl = StatCollector.class.getClassLoader();
                Enumeration<URL> roots = cl.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL url = roots.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        File[] domains = new File(url.toURI()).listFiles();
                        for (File d : domains == null ? new File[0] : domains) {
                            // Only en_US is read; Minecraft's client uses the selected language.
                            File lang = new File(d, "lang/en_US.lang");
                            if (lang.isFile()) {
                                load(lang.toURI().toURL().openStream());
                            }
                        }
                    } else if ("jar".equals(url.getProtocol())) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            if (name.matches("assets/[^/]+/lang/en_US\\.lang")) {
                                load(jar.getInputStream(jar.getEntry(name)));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return table;
    }

    private static void load(InputStream in) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) {
                    // Values are stored as written; Minecraft's loader rewrites %d and %f
                    // specifiers to %s, so numeric formats behave differently here.
                    table.put(line.substring(0, eq).replace("\uFEFF", "").trim(), line.substring(eq + 1));
                }
            }
        }
    }

    /** translateToLocal */
    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value != null ? value : key;
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }
}
