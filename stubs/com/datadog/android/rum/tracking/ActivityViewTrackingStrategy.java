// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.rum.tracking.ActivityViewTrackingStrategy. Only the constructor called.
package com.datadog.android.rum.tracking;

public class ActivityViewTrackingStrategy {
    public ActivityViewTrackingStrategy(boolean trackExtras) {
    }
}
