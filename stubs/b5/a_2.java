// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.privacy.TrackingConsent. Only the constant used.
package b5;

public enum a_2 {
    GRANTED
}
