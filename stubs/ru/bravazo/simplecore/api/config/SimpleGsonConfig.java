// Stand-in for simplecore's SimpleGsonConfig (a config object kept as JSON at a path; library, not shipped).
package ru.bravazo.simplecore.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;

/** The subclass's non-transient fields are the JSON; reads fill this same object. */
public abstract class SimpleGsonConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final transient Path path;

    protected SimpleGsonConfig(Path path) {
        this.path = path;
    }

    /** Reads the file; a missing file is written with the current (default) values. */
    public void readFromDisk() throws IOException {
        if (!Files.exists(path)) {
            writeToDisk();
            return;
        }
        readFromString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
    }

    public void writeToDisk() throws IOException {
        if (path.getParent() != null) {
            Files.createDirectories(path.getParent());
        }
        Files.write(path, writeToString().getBytes(StandardCharsets.UTF_8));
    }

    public void writeToDiskSafe() {
        try {
            writeToDisk();
        } catch (IOException e) {
            LogManager.getLogger("SimpleCore").error("Failed to save " + path, e);
        }
    }

    public String writeToString() throws IOException {
        return GSON.toJson(this);
    }

    /** Fields present in the JSON replace this object's values; absent ones are kept. */
    public void readFromString(String json) throws IOException {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(getClass(), (InstanceCreator<Object>) type -> this)
                .create();
        try {
            gson.fromJson(json, getClass());
        } catch (JsonParseException e) {
            throw new IOException("Bad JSON for " + getClass().getSimpleName(), e);
        }
    }
}
