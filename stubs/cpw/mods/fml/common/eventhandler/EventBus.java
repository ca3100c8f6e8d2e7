// Stand-in for FML 1.7.10's EventBus (host, not shipped).
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent info;

        Listener(Object target, Method method, SubscribeEvent info) {
            this.target = target;
            this.method = method;
            this.info = info;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    /** Subscribes every public @SubscribeEvent method of the object that takes one Event. */
    public synchronized void register(Object target) {
        for (Object o : registered) {
            if (o == target) {
                return;
            }
        }
        registered.add(target);
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            // FML's register throws IllegalArgumentException for a @SubscribeEvent method that
            // does not take exactly one Event; this stub skips such a method silently.
            if (info != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                // stable sort by priority keeps registration order within one priority
                int i = 0;
                while (i < listeners.size() && listeners.get(i).info.priority().ordinal() <= info.priority().ordinal()) {
                    i++;
                }
                listeners.add(i, new Listener(target, m, info));
            }
        }
    }

    /** Calls the matching handlers in priority order; true when the event ends cancelled. */
    public boolean post(Event event) {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (event.isCanceled() && !l.info.receiveCanceled()) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
