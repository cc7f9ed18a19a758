/*
 * Holds the touch and key listener lists that one installed window wrapper dispatches to.
 */
package window.dispatch;

import java.util.Collections;
import java.util.List;

public class DispatchListeners {
    private final List<TouchEventListener> touchListeners;
    private final List<KeyEventListener> keyListeners;

    public DispatchListeners(List<TouchEventListener> touchListeners, List<KeyEventListener> keyListeners) {
        // Read-only views over the given lists; the installer builds new lists for each window and
        // keeps no reference to them, so they stay fixed after install.
        this.touchListeners = Collections.unmodifiableList(touchListeners);
        this.keyListeners = Collections.unmodifiableList(keyListeners);
    }

    public List<KeyEventListener> getKeyListeners() {
        return keyListeners;
    }

    public List<TouchEventListener> getTouchListeners() {
        return touchListeners;
    }
}
