// Stand-in for Forge's IEventBus and its bus: register takes an object (its @SubscribeEvent instance methods) or a
// class (its static ones), keyed by the parameter's event type, and like Forge's refuses a target that has none;
// post runs the listeners and tells if it was cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IEventBus {
    void register(Object target);

    void unregister(Object target);

    boolean post(Event event);

    static IEventBus create() {
        record Listener(Object owner, Method method, Class<?> type) {}
        List<Listener> listeners = new CopyOnWriteArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                int before = listeners.size();
                for (Method m : type.getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics && m.getParameterCount() == 1)
                        listeners.add(new Listener(target, m, m.getParameterTypes()[0]));
                }
                if (listeners.size() == before)
                    throw new IllegalArgumentException(type + " has no @SubscribeEvent methods, but register was called anyway");
            }

            public void unregister(Object target) {
                listeners.removeIf(l -> l.owner() == target);
            }

            public boolean post(Event event) {
                // Listeners run in registration order and still run after a cancel, while Forge
                // orders them by priority and by default skips cancelled events.
                for (Listener l : listeners) {
                    if (!l.type().isInstance(event)) continue;
                    try {
                        l.method().invoke(l.owner() instanceof Class<?> ? null : l.owner(), event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return event.isCanceled();
            }
        };
    }
}
