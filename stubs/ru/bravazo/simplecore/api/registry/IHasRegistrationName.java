// Stand-in for simplecore's IHasRegistrationName (library, not shipped).
package ru.bravazo.simplecore.api.registry;

public interface IHasRegistrationName {
    String getRegistrationName();
}
