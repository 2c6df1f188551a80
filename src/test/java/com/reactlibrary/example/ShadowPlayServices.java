/*
 * Makes Google Play services report as available and answers location API calls with dynamic
 * proxies. Each FusedLocationProviderClient or SettingsClient handed out is a fresh Proxy whose
 * calls all go to answer. answer keeps LocationCallbacks in one static list shared by every proxy
 * and returns an already-completed Task where the method returns a Task.
 */
package com.reactlibrary.example;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's Google Play services, which this JVM lacks: available, location settings satisfied,
 * and a fused location provider that keeps the callbacks it is given; the host reports fixes to them.
 */
public final class ShadowPlayServices {
    /**
     * A CopyOnWriteArrayList lets callbacks be added or removed while another thread iterates it
     * to deliver fixes; nothing in this class clears it.
     */
    public static final List<LocationCallback> locationCallbacks = new CopyOnWriteArrayList<>();

    private static Object answer(Class<?> type, java.lang.reflect.Method method, Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                // Matches by method name only, so every overload of requestLocationUpdates or
                // removeLocationUpdates that takes a LocationCallback is covered.
                if (arg instanceof LocationCallback && method.getName().equals("requestLocationUpdates")) locationCallbacks.add((LocationCallback) arg);
                if (arg instanceof LocationCallback && method.getName().equals("removeLocationUpdates")) locationCallbacks.remove(arg);
            }
        }
        // Tasks.forResult(null) is already complete and successful, so listeners attached to it
        // run with a null result; any method with another return type gets null.
        return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
    }

    private static <T> T client(Class<T> type) {
        // The proxy implements only the given interface and routes every call, Object methods
        // included, through answer.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> answer(type, method, args)));
    }

    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Reports ConnectionResult.SUCCESS whatever the context; the overload below also
            // ignores the minimum version.
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // Returns a new proxy on every call; all of them record into the same static callback
            // list.
            return client(FusedLocationProviderClient.class);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return client(FusedLocationProviderClient.class);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            // Settings calls that return a Task complete at once with a null result, so the
            // location settings count as satisfied.
            return client(SettingsClient.class);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            return client(SettingsClient.class);
        }
    }
}
