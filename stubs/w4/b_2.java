// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.core.configuration.Configuration and its Builder (a_2). Only the members called.
package w4;

public class b_2 {
    /** Configuration.Builder(logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled) */
    public static class a_2 {
        public a_2(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
        }

        public a_2 f() {
            return this;
        }

        public a_2 h() {
            return this;
        }

        /** view tracking strategy */
        public a_2 j(Object strategy) {
            return this;
        }

        /** site */
        public a_2 i(telemetry2.d_2 site) {
            return this;
        }

        /** build() */
        public b_2 d() {
            return new b_2();
        }
    }
}
