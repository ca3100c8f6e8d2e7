/*
 * Gson-backed configuration kept at config/SimpleTools.json under the working directory, holding
 * lootbox definitions, reward actions and event-item point settings. writeToDiskSafe saves it and
 * logs failures instead of throwing. The first read of the event settings while that list is empty
 * seeds a default entry and writes it to disk.
 */
package ru.bravazo.tools.config;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.config.property.PropertyEventConsumerSettings;
import ru.bravazo.tools.config.property.PropertyLootbox;
import ru.bravazo.tools.config.property.PropertyRewardAction;

@Getter
@Setter
public class SimpleToolsConfig extends SimpleGsonConfig {

    private List<PropertyLootbox> cases = new ArrayList<>();

    private List<PropertyRewardAction> rewards = new ArrayList<>();

    private List<PropertyEventConsumerSettings> eventConsumerSettings = new ArrayList<>();

    public SimpleToolsConfig() {
        // The path is built from the JVM's working directory, so the file's location depends on
        // where the process is started.
        super(Paths.get(System.getProperty("user.dir") + "/config/SimpleTools.json"));
    }

    @Override
    public void writeToDiskSafe() {
        try {
            writeToDisk();
        } catch (IOException e) {
            // I/O failures are logged and swallowed, so callers carry on with the in-memory
            // values.
            SimpleTools.getInstance().getLogger().error("Failed to save config! ", e);
        }
    }

    public List<PropertyEventConsumerSettings> getEventConsumerSettings() {
        if (eventConsumerSettings.isEmpty()) {
            // Seeds one diamond worth 100 points. The singleton list is immutable, so adding to or
            // removing from the returned list throws until it is replaced through the setter.
            eventConsumerSettings = Collections.singletonList(
                    PropertyEventConsumerSettings.builder()
                            .itemName("minecraft:diamond")
                            .pointAmount(100)
                            .build()
            );
            // Saves at once so the seeded default appears in the file.
            writeToDiskSafe();
        }

        return eventConsumerSettings;
    }

}
