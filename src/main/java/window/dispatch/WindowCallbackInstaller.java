/*
 * Wraps a window's current callback so that listeners from all providers see its touch and key
 * events first. Each install asks every provider for listeners for that window, drops the null
 * ones, and sets a WindowCallbackWrapper that forwards to the previous callback.
 */
package window.dispatch;

import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class WindowCallbackInstaller {
    private final List<WindowListenerProvider> windowListenerProviders;

    public WindowCallbackInstaller(List<WindowListenerProvider> windowListenerProviders) {
        this.windowListenerProviders = windowListenerProviders;
    }

    public void install(Window window) {
        Window.Callback oldCallback = window.getCallback();
        // A window with no callback gets a default one, so the wrapper never forwards to null.
        if (oldCallback == null) {
            oldCallback = new DefaultWindowCallback();
        }
        List<TouchEventListener> touchEventListeners = new ArrayList<>();
        List<KeyEventListener> keyEventListeners = new ArrayList<>();
        // Example: two providers, where one returns a touch listener and no key listener and the
        // other returns both, give two touch listeners and one key listener, kept in provider
        // order.
        for (WindowListenerProvider windowListenerProvider : windowListenerProviders) {
            TouchEventListener touchListener = windowListenerProvider.provideTouchListener(window);
            if (touchListener != null) {
                touchEventListeners.add(touchListener);
            }
            KeyEventListener keyEventListener = windowListenerProvider.provideKeyListener();
            if (keyEventListener != null) {
                keyEventListeners.add(keyEventListener);
            }
        }
        DispatchListeners dispatchListeners = new DispatchListeners(touchEventListeners, keyEventListeners);
        // Replaces the window's callback; installing twice on one window would wrap the first
        // wrapper, which ActivityWindowAttacher prevents by tracking attached activities.
        window.setCallback(new WindowCallbackWrapper(oldCallback, dispatchListeners));
    }
}
