// Stand-in (stubs/bukkit) of Bukkit's PluginManager: calls every @EventHandler method of the registered
// listeners whose parameter takes the event, by priority. A handler's exception is printed and the server goes on.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Server server;
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, while Bukkit's also registers the listener's own
        // non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(annotation, listener, method));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            // Every matching handler runs, cancelled or not, while Bukkit's skips handlers marked
            // ignoreCancelled, which this stub's EventHandler lacks.
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    server.report("passing " + event.getClass().getSimpleName() + " to " + handler.method.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    server.report("passing " + event.getClass().getSimpleName() + " to " + handler.method.getName(), e);
                }
            }
        }
    }

    private static class Handler {
        final EventHandler annotation;
        final Listener listener;
        final Method method;

        Handler(EventHandler annotation, Listener listener, Method method) {
            this.annotation = annotation;
            this.listener = listener;
            this.method = method;
        }
    }
}
