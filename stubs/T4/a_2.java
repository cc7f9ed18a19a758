// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.log.Logger and its Builder (a_3). Only the members called; nothing is sent anywhere.
package T4;

import java.util.Map;

public class a_2 {
    /** log(message, throwable, attributes): does nothing. */
    public void b(String message, Throwable throwable, Map<String, ?> attributes) {
    }

    /** Logger.Builder */
    public static class a_3 {
        public a_3 g(boolean enabled) {
            return this;
        }

        public a_3 e(boolean enabled) {
            return this;
        }

        public a_3 d(boolean enabled) {
            return this;
        }

        public a_3 f(String name) {
            return this;
        }

        /** build() */
        public a_2 a() {
            return new a_2();
        }
    }
}
