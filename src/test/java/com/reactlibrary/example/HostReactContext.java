/*
 * Records the events the library emits toward JavaScript and gives the library a current activity,
 * so its module runs with no JS runtime. getJSModule hands out one of two lambda emitters that
 * both append to the synchronized events list. events(name) filters that list under its lock. The
 * host assigns activity, and both instance checks always answer true.
 */
package com.reactlibrary.example;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * React Native's part without a JS runtime: a ReactApplicationContext (concrete on 0.74)
 * whose JS event emitters record the events the library sends, and whose current activity is set
 * by the host.
 */
public class HostReactContext extends ReactApplicationContext {
    /**
     * One emitted event, with its name and payload fixed at construction.
     */
    public static final class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            // Produces the "name data" form that the host prints for each event; for example, name
            // "sync-finished" with null data gives "sync-finished null".
            return name + " " + data;
        }
    }

    /** Filled from the threads the library sends on (watch SDK threads included). */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Null until the host assigns it; getCurrentActivity returns it unchanged.
     */
    public Activity activity;

    /**
     * Both emitters append to the same list, so events from either keep a single order of arrival.
     */
    private final RCTNativeAppEventEmitter appEmitter = (name, data) -> events.add(new Event(name, data));
    private final DeviceEventManagerModule.RCTDeviceEventEmitter deviceEmitter = (name, data) -> events.add(new Event(name, data));

    public HostReactContext(Context base) {
        super(base);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Compares Class objects by identity; any other interface throws
        // UnsupportedOperationException instead of returning null.
        if (jsInterface == RCTNativeAppEventEmitter.class) return (T) appEmitter;
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) return (T) deviceEmitter;
        throw new UnsupportedOperationException("no JS module " + jsInterface.getName() + " in the JVM host");
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public boolean hasActiveReactInstance() {
        return true;
    }

    @Override
    public boolean hasActiveCatalystInstance() {
        return true;
    }

    public List<Event> events(String name) {
        List<Event> found = new ArrayList<>();
        // Iterating a Collections.synchronizedList needs the list's own monitor held by hand.
        // Matches are copied out to a new list, which is empty when nothing matches, so pollers
        // such as events("sync-finished").isEmpty() read a stable snapshot.
        synchronized (events) {
            for (Event event : events) if (event.name.equals(name)) found.add(event);
        }
        return found;
    }
}
