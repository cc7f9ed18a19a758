/*
 * Connects activity lifecycle events to the agent. register installs an ActivityLifecycleTracker
 * with a new DisplayInfoProvider, and passes this object as both the display listener and the
 * message listener. Display changes go to AgentCore and, when one exists, to the OneAgentCore
 * beacon config; messages go to AgentCore.
 */
package app.display;

import android.app.Application;

import agent.AgentCore;
import device.metrics.ActivityMetrics;
import device.metrics.MessageListener;
import lifecycle.ActivityStateTracker;
import oneagent.OneAgentCore;

/**
 * Registers activity lifecycle callbacks that report display metrics.
 */
public class LifecycleReporter implements DisplayListener, MessageListener {
    private ActivityLifecycleTracker callbacks;

    @Override
    public void onDisplayChanged(ActivityMetrics metrics) {
        AgentCore.getInstance().updateDisplayMetrics(metrics);
        updateBeaconConfig(metrics);
    }

    @Override
    public void onMessage(String message) {
        AgentCore.getInstance().handleMessage(message);
    }

    public void register(Application application) {
        callbacks = new ActivityLifecycleTracker(
                new ActivityStateTracker(), this, new DisplayInfoProvider(), this);

        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Does nothing if register was never called, and clearing the field makes a second call do
     * nothing as well.
     */
    public void unregister(Application application) {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }

    private static void updateBeaconConfig(ActivityMetrics metrics) {
        OneAgentCore agent = OneAgentCore.bootstrapper.getInstance();
        if (agent != null) {
            agent.getBeaconConfig().updateDisplayMetrics(metrics);
        }
    }
}
