// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.privacy.TrackingConsent. Only the constant used.
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED
}
