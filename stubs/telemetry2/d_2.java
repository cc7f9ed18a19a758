// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.DatadogSite. Only the constant used.
package telemetry2;

public enum d_2 {
    US1
}
