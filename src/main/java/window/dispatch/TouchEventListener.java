/*
 * Receives every touch event dispatched to a wrapped window, before the window's previous callback
 * handles it.
 */
package window.dispatch;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouchEvent(MotionEvent motionEvent);
}
