// Stand-in for the Dynatrace auto-instrumentation click callback (onClick_ENTER / onClick_EXIT of
// com.dynatrace.android.callback.Callback, not served by the registry), under the name the code
// calls. Every method does nothing.
package tracing

import android.view.View

object ClickCallback {
    /** onClick_ENTER */
    @JvmStatic
    fun onClickEnter(view: View?) {
    }

    /** onClick_EXIT */
    @JvmStatic
    fun onClickExit() {
    }
}
