// Stand-in for the Dynatrace auto-instrumentation click callback (onClick_ENTER / onClick_EXIT of
// com.dynatrace.android.callback.Callback, not served by the registry), under the name the code
// calls. Every method does nothing.
package instrumentation;

import android.view.View;

public final class ClickInstrumentation {
    private ClickInstrumentation() {
    }

    /** onClick_ENTER */
    public static void enterClick(View view) {
    }

    /** onClick_EXIT */
    public static void exitClick() {
    }
}
