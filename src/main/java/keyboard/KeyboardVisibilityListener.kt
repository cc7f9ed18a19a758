/*
 * Watches every global layout pass of an activity's content view and decides whether the soft
 * keyboard is showing, emitting OPEN or CLOSED to the given subject each time. attach must run
 * before any layout callback because onGlobalLayout dereferences the stored view with !!, and
 * detach unregisters the listener and drops the view.
 */
package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import app.util.ViewHelpers

internal class KeyboardVisibilityListener(private val keyboardManager: KeyboardStateSubject) : ViewTreeObserver.OnGlobalLayoutListener {

    private var contentView: View? = null

    fun attach(activity: AppCompatActivity) {
        contentView = activity.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        contentView = null
    }

    override fun onGlobalLayout() {
        val r = Rect()
        contentView!!.getWindowVisibleDisplayFrame(r)

        // Example: a view height of 1800 with a frame bottom of 1000 gives 800 px, which counts as
        // shown if pxToDp turns it into more than 100.
        val heightDiff = contentView!!.height - r.bottom

        //r.bottom is the position above soft keypad or device button.
        //if keypad is shown, the r.bottom is smaller than that before.
        val isKeyboardShown = ViewHelpers.pxToDp(heightDiff.toFloat()) > 100
        // This emits on every pass, even when the state is unchanged.
        if (isKeyboardShown) {
            keyboardManager.emit(KeyboardState.OPEN)
        } else {
            keyboardManager.emit(KeyboardState.CLOSED)
        }
    }
}
