// Stand-in for the Dynatrace auto-instrumentation callback (com.dynatrace.android.callback.Callback,
// not served by the registry), under the obfuscated name the code calls. Every method does nothing.
package m7;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** onClick_ENTER */
    public static void m(View view) {
    }

    /** onClick_EXIT */
    public static void n() {
    }

    /** onPageSelected_ENTER */
    public static void x(int position) {
    }

    /** onPageSelected_EXIT */
    public static void y() {
    }

    /** onRefresh_ENTER */
    public static void z() {
    }

    /** onRefresh_EXIT */
    public static void A() {
    }
}
