// Stand-in for the Dynatrace auto-instrumentation callbacks (onClick_ENTER / onClick_EXIT and
// onRefresh_ENTER / onRefresh_EXIT of com.dynatrace.android.callback.Callback, not served by the
// registry), under the name the code calls. Every method does nothing.
package tracing;

import android.view.View;

public final class CallbackTracer {
    private CallbackTracer() {
    }

    /** onClick_ENTER */
    public static void onClickEnter(View view) {
    }

    /** onClick_EXIT */
    public static void onClickExit() {
    }

    /** onRefresh_ENTER */
    public static void onRefreshEnter() {
    }

    /** onRefresh_EXIT */
    public static void onRefreshExit() {
    }
}
