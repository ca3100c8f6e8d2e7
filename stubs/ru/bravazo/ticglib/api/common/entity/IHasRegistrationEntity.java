// Stand-in for ticglib's IHasRegistrationEntity (library, not shipped).
package ru.bravazo.ticglib.api.common.entity;

/** What an entity tells the registry about itself. */
public interface IHasRegistrationEntity {
    String entityName();

    int trackingRange();

    int updateFrequency();

    boolean sendsVelocityUpdates();
}
