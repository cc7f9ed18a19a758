// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.rum.RumMonitor and its Builder (a_2). Only the members called.
package c5;

public class g_2 {
    /** RumMonitor.Builder */
    public static class a_2 {
        /** build() */
        public g_2 a() {
            return new g_2();
        }
    }
}
