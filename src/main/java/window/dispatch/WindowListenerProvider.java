/*
 * Supplies the listeners that WindowCallbackInstaller attaches to each window; either method may
 * return null to skip that kind of event.
 */
package window.dispatch;

import android.view.Window;

public interface WindowListenerProvider {
    TouchEventListener provideTouchListener(Window window);
    KeyEventListener provideKeyListener();
}
