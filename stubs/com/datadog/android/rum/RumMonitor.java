// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.rum.RumMonitor and its Builder. Only the members called.
package com.datadog.android.rum;

public class RumMonitor {
    public static class Builder {
        public RumMonitor build() {
            return new RumMonitor();
        }
    }
}
