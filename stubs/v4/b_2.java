// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.Datadog. Only the members called; nothing is sent anywhere.
package v4;

public final class b_2 {
    private b_2() {
    }

    /** initialize(context, credentials, configuration, trackingConsent) */
    public static void b(android.content.Context context, w4.c_2 credentials, w4.b_2 configuration, b5.a_2 consent) {
    }

    /** setVerbosity(priority) */
    public static void d(int priority) {
    }
}
