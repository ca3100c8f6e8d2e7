// Stand-in for simplecore's ModComponent (a part of a mod that keeps its mod; library, not shipped).
package ru.bravazo.simplecore.api;

public abstract class ModComponent<T extends IMod> {
    protected final T modInstance;

    public ModComponent(T modInstance) {
        this.modInstance = modInstance;
    }
}
