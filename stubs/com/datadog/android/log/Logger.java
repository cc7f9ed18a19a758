// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.log.Logger and its Builder. Only the members called; nothing is sent anywhere.
package com.datadog.android.log;

import java.util.Map;

public class Logger {
    /**
     * One of the SDK's log methods taking (message, throwable, attributes), under the obfuscated name the code
     * calls: its level (d, i, w, e, ...) does not show. Does nothing.
     */
    public void b(String message, Throwable throwable, Map<String, ?> attributes) {
    }

    public static class Builder {
        public Builder setNetworkInfoEnabled(boolean enabled) {
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setDatadogLogsEnabled(boolean enabled) {
            return this;
        }

        public Builder setLoggerName(String name) {
            return this;
        }

        public Logger build() {
            return new Logger();
        }
    }
}
