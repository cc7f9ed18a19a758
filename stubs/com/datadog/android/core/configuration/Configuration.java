// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.core.configuration.Configuration and its Builder. Only the members called.
package com.datadog.android.core.configuration;

public class Configuration {
    public static class Builder {
        public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
        }

        public Builder trackInteractions() {
            return this;
        }

        public Builder trackLongTasks() {
            return this;
        }

        public Builder useViewTrackingStrategy(Object strategy) {
            return this;
        }

        public Builder useSite(com.datadog.android.DatadogSite site) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
