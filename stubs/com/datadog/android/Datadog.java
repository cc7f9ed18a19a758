// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.Datadog. Only the members called; nothing is sent anywhere.
package com.datadog.android;

public final class Datadog {
    private Datadog() {
    }

    public static void initialize(android.content.Context context, com.datadog.android.core.configuration.Credentials credentials, com.datadog.android.core.configuration.Configuration configuration, com.datadog.android.privacy.TrackingConsent consent) {
    }

    public static void setVerbosity(int priority) {
    }
}
