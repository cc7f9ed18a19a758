/*
 * Stands in for a window's callback. The key and touch dispatch methods first hand the event to
 * every listener in DispatchListeners in list order, and then return whatever the wrapped callback
 * returns. All other callback methods forward unchanged to the wrapped callback, so the window
 * behaves as before apart from the listener notifications. Listeners return nothing, so they
 * cannot consume an event or change the result of its dispatch.
 */
package window.dispatch;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

/**
 * Wrapper class for {@link Window.Callback},
 * which notifies added {@link TouchEventListener}s and {@link KeyEventListener}s
 * about {@link Window.Callback#dispatchTouchEvent}
 * and {@link Window.Callback#dispatchKeyEvent} events.
 */
public class WindowCallbackWrapper implements Window.Callback {

    /**
     * The callback that was on the window before install; its result is the return value of every
     * dispatch.
     */
    private final Window.Callback wrapped;
    
    /**
     * Listener lists fixed at install time; listeners added to a provider later are not seen by
     * this wrapper.
     */
    private final DispatchListeners dispatchListeners;

    public WindowCallbackWrapper(Window.Callback wrapped,
                                 DispatchListeners dispatchListeners) {
        this.wrapped = wrapped;
        this.dispatchListeners = dispatchListeners;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Generic motion events skip the listeners; only touch and key dispatch are observed.
        return wrapped.dispatchGenericMotionEvent(event);
    }

    /**
     * Sends a {@link KeyEvent} to each listener and to the wrapped class.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Listeners run before the wrapped callback, so they see the event even when the window
        // then consumes it; a listener that throws stops the remaining listeners and the wrapped
        // dispatch as well.
        for (KeyEventListener keyEventListener : dispatchListeners.getKeyListeners()) {
            keyEventListener.onKeyEvent(event);
        }
        // The result comes from the wrapped callback alone, so adding listeners never changes
        // whether a key event counts as handled.
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Key shortcut events go straight to the wrapped callback and never reach the key
        // listeners.
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(android.view.accessibility.AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * Sends a {@link MotionEvent} to each listener and to the wrapped class.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same order as for key events: each touch listener in provider order, then the wrapped
        // callback.
        for (TouchEventListener touchEventListener : dispatchListeners.getTouchListeners()) {
            touchEventListener.onTouchEvent(event);
        }
        return wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Trackball events are motion events too, but they are not sent to the touch listeners.
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        wrapped.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        // Window lifecycle and menu callbacks from here on are passed through with no listener
        // involvement.
        wrapped.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Marked for Android O, the level where the platform adds this callback; it only forwards.
        wrapped.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        // Marked for Android N, the level where the platform adds keyboard shortcut lists; it only
        // forwards.
        wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        // Single-argument form of the action-mode hook; the typed form below forwards the same
        // way.
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onSearchRequested(android.view.SearchEvent searchEvent) {
        // Marked for Android M, the level that adds the search event overload; it forwards like
        // the no-argument form.
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
        return wrapped.onWindowStartingActionMode(callback, type);
    }
}
