/*
 * Immutable pairing of an item name with a point amount, read through getters only. Outside this
 * package instances come from the nested builder, since the constructor is package-private. Fields
 * not set on the builder default to null and 0.
 */
package ru.bravazo.tools.config.property;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
public class PropertyEventConsumerSettings {

    private String itemName;
    /**
     * Points tied to the named item; SimpleToolsConfig seeds 100 for "minecraft:diamond".
     */
    private int pointAmount;

    PropertyEventConsumerSettings(String itemName, int pointAmount) {
        this.itemName = itemName;
        this.pointAmount = pointAmount;
    }

    public static PropertyEventConsumerSettingsBuilder builder() {
        return new PropertyEventConsumerSettingsBuilder();
    }

    @NoArgsConstructor
    @ToString
    public static class PropertyEventConsumerSettingsBuilder {
        private String itemName;
        private int pointAmount;

        public PropertyEventConsumerSettingsBuilder itemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public PropertyEventConsumerSettingsBuilder pointAmount(int points) {
            this.pointAmount = points;
            return this;
        }

        public PropertyEventConsumerSettings build() {
            return new PropertyEventConsumerSettings(itemName, pointAmount);
        }
    }

}
