// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.rum.GlobalRum. Only the member called.
package c5;

public final class b_2 {
    private static g_2 monitor;

    private b_2() {
    }

    /** registerIfAbsent(monitor): true when no monitor was registered before. */
    public static synchronized boolean f(g_2 rumMonitor) {
        if (monitor != null) {
            return false;
        }
        monitor = rumMonitor;
        return true;
    }
}
