/*
 * Keeps a list of event-consumer entries in a Gson-backed config whose file is event_consumer.json
 * in the JVM working directory, and saves it without letting an IOException escape.
 */
package ru.bravazo.tools.manager;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.config.property.PropertyEventConsumer;

public class EventConsumerManager extends SimpleGsonConfig {
    public void setPlayers(List<PropertyEventConsumer> players) {
        this.players = players;
    }

    private List<PropertyEventConsumer> players = new ArrayList<>();

    public List<PropertyEventConsumer> getPlayers() {
        return this.players;
    }

    public EventConsumerManager() {
        // The path is built from the user.dir system property, so the file moves with the
        // directory the server is launched from.
        super(Paths.get(System.getProperty("user.dir") + "/event_consumer.json"));
    }

    @Override
    public void writeToDiskSafe() {
        try {
            super.writeToDisk();
        } catch (IOException e) {
            SimpleTools.getInstance().getLogger().error("Failed to save config! ", e);
        }
    }

}
