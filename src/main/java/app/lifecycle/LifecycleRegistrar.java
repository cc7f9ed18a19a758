/*
 * Builds the objects an ApiService needs (a TracerFactory, and a MeasurementPointProvider driven
 * by the given Clock), then picks an activity lifecycle callbacks implementation by Android API
 * level and registers it on the Application. The chosen callbacks object is kept so that
 * unregister removes that same instance. Call register before unregister; otherwise unregister has
 * nothing to remove.
 */
package app.lifecycle;

import android.app.Application;
import android.os.Build;

import callbacks.LegacyLifecycleCallbacks;
import callbacks.LifecycleState;
import callbacks.ModernLifecycleCallbacks;

import collector.DefaultCollector;

import events.EventFilter;
import events.EventMapper;

import app.measure.MeasurementPointProvider;

import timing.Clock;

import tracer.TracerFactory;
import tracer.TracerSettings;

public class LifecycleRegistrar {
    /**
     * Holds the callbacks registered by register until unregister; it is null when none is
     * registered.
     */
    private Application.ActivityLifecycleCallbacks callbacks;

    public void register(Application app, Clock clock) {
        TracerFactory tracerFactory = new TracerFactory(new TracerSettings());
        MeasurementPointProvider provider = new MeasurementPointProvider(clock);
        ApiService service = new ApiService(new DefaultCollector(), new EventMapper(), new EventFilter(), provider, tracerFactory);
        LifecycleState state = new LifecycleState();
        // API level 29 and above gets ModernLifecycleCallbacks, and lower levels get
        // LegacyLifecycleCallbacks; both receive the same service and a new LifecycleState.
        if (Build.VERSION.SDK_INT >= 29) {
            callbacks = new ModernLifecycleCallbacks(service, state);
        } else {
            callbacks = new LegacyLifecycleCallbacks(service, state);
        }
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application app) {
        if (callbacks != null) {
            app.unregisterActivityLifecycleCallbacks(callbacks);
            // Cleared so that a second unregister call does nothing.
            callbacks = null;
        }
    }
}
