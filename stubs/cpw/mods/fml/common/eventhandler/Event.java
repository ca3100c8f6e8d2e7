// Stand-in for FML 1.7.10's eventhandler Event (host, not shipped).
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** True when the event class or one of its superclasses is @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Event " + getClass().getName() + " is not cancelable");
        }
        canceled = cancel;
    }
}
