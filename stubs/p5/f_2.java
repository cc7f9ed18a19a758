// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.rum.tracking.ActivityViewTrackingStrategy. Only the constructor called.
package p5;

public class f_2 {
    public f_2(boolean trackExtras) {
    }
}
