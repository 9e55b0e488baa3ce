// Stand-in for Forge's MinecraftForge: the event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus();

    public static class Bus {
        private final List<Map.Entry<Object, Method>> handlers = new ArrayList<>();

        public void register(Object target) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(Map.entry(target, method));
            }
        }

        /**
         * Runs handlers in registration order with no priorities or cancellation, unlike Forge's
         * bus.
         */
        public void post(Object event) throws ReflectiveOperationException {
            for (Map.Entry<Object, Method> handler : handlers) {
                if (handler.getValue().getParameterTypes()[0].isInstance(event)) handler.getValue().invoke(handler.getKey(), event);
            }
        }
    }
}
