/*
 * Receives touch, camera, swipe and analytics callbacks from the viewer's InteractionsController
 * and logs each one by name through AppLog. Only the single tap does more: after logging, its
 * coordinates go on to the presenter given at construction.
 */
package viewer.events

import viewer.IssueViewerPresenter
import applog.AppLog
import com.evrinex.lmv.bridge.control.InteractionsController
import org.json.JSONObject

class ViewerInteractionsListener(private val lmvPresenter: IssueViewerPresenter) :
    InteractionsController.InteractionsListener {

    override fun onCameraChanged(state: JSONObject?) {
        AppLog.instance.log("onCameraChanged")
    }

    override fun onSingleTap(x: Int, y: Int) {
        AppLog.instance.log("onSingleTap $x $y")
        // The coordinates are passed as received, with no bounds check here.
        lmvPresenter.handleSingleTap(x, y)
    }

    override fun onLongTap(x: Int, y: Int) {
        AppLog.instance.log("onLongTap $x $y")
    }

    override fun onSwipe(direction: InteractionsController.SwipeDirection?, velocity: Float) {
        // The direction is nullable, so the logged text reads "null" when none is given.
        AppLog.instance.log("onSwipe ${direction?.name} $velocity")
    }

    override fun onDoubleTap(x: Int, y: Int) {
        AppLog.instance.log("onDoubleTap $x $y")
    }

    override fun onAnalyticsEvent(event: String?, data: JSONObject?) {
        AppLog.instance.log("onAnalyticsEvent")
    }
}
