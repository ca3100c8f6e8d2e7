// Stand-in for FML 1.7.10's EventPriority (host, not shipped).
package cpw.mods.fml.common.eventhandler;

/** Declared in call order: HIGHEST handlers run first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
