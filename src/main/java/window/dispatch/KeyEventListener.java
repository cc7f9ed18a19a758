/*
 * Receives every key event dispatched to a wrapped window, before the window's previous callback
 * handles it.
 */
package window.dispatch;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent keyEvent);
}
