/*
 * Supplies window listeners for an activity window: no key listener, and for each touch listener
 * request a new EvtaZo built from the shared event collector and clock plus a TapConfig scaled by
 * the current screen density.
 */
package app.evtazo;

import window.dispatch.KeyEventListener;
import window.dispatch.TouchEventListener;
import window.dispatch.WindowListenerProvider;

import core.Clock;
import core.LogConfig;

import android.view.Window;

import device.metrics.ActivityMetrics;

import registry.MetricsRegistry;

import timing.TimeSource;

import events.EventCollector;

/**
 * The listener provider which creates a touch or tap listener for the given activity window.
 */

public class EvtaZoFactory implements WindowListenerProvider
{
    private final static String TAG = LogConfig.LOG_PREFIX + "EvtaZoFactory";

    private final Clock config;
    private final EventCollector metrics;

    public EvtaZoFactory(EventCollector metrics, Clock config)
    {
        this.metrics = metrics;
        this.config = config;
    }

    /**
     * Reads density from the global metrics registry; with no metrics it returns 1f, so the tap
     * config works in unscaled units, and logs only in debug builds.
     */
    private static float getScreenDensity()
    {
        final ActivityMetrics screenMetrics = MetricsRegistry.getInstance().getScreenMetrics();
        if (screenMetrics == null)
        {
            if (LogConfig.DEBUG)
            {
                TimeSource.v(TAG, "Cannot determine screen density as ScreenMetrics is null");
            }
            return 1f;
        }
        return screenMetrics.getScreenDensityFactor();
    }


    @Override
    public KeyEventListener provideKeyListener()
    {
        // No key listener is offered; callers get null.
        return null;
    }

    @Override
    public TouchEventListener provideTouchListener(Window window)
    {
        // Density is read again on each call, so every new listener uses the metrics current at
        // that time.
        final TapConfig tapConfig = new TapConfig(getScreenDensity());
        return new EvtaZo(metrics, tapConfig, config);
    }
}
