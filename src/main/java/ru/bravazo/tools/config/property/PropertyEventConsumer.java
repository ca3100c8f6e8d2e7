/*
 * Mutable record of a player name and a count. It is built through either constructor or through
 * the nested builder, which collects both values and hands them to the two-argument constructor.
 * The no-argument constructor leaves the name null and the count zero.
 */
package ru.bravazo.tools.config.property;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A player name paired with their event points, mutable through setters.
 */
@Getter
@Setter
public class PropertyEventConsumer {

    private String playerName;
    /**
     * Stored as given; nothing here checks its range, so negative values pass through.
     */
    private int countItems;

    public PropertyEventConsumer() {
    }

    public PropertyEventConsumer(String playerName, int countItems) {
        this.playerName = playerName;
        this.countItems = countItems;
    }

    public static PropertyEventConsumerBuilder builder() {
        return new PropertyEventConsumerBuilder();
    }

    @NoArgsConstructor
    @ToString
    public static class PropertyEventConsumerBuilder {

        private String playerName;
        private int countItems;

        public PropertyEventConsumerBuilder playerName(String playerName) {
            this.playerName = playerName;
            return this;
        }

        public PropertyEventConsumerBuilder countItems(int countItems) {
            this.countItems = countItems;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several objects; unset
         * fields default to null and 0.
         */
        public PropertyEventConsumer build() {
            return new PropertyEventConsumer(playerName, countItems);
        }
    }
}
