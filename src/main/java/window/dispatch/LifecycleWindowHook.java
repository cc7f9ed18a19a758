/*
 * Registers an ActivityWindowAttacher with the application when at least one listener provider is
 * given, and removes it again on unregister.
 */
package window.dispatch;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class LifecycleWindowHook {

    private ActivityWindowAttacher attacher;

    public void register(Application application,
                         Activity currentActivity,
                         List<WindowListenerProvider> windowListenerProviders) {
        // With no providers nothing is created or registered, and a later unregister then does
        // nothing.
        if (!windowListenerProviders.isEmpty()) {
            attacher = ActivityWindowAttacher.create(
                    new WindowCallbackInstaller(windowListenerProviders),
                    currentActivity
            );
            application.registerActivityLifecycleCallbacks(attacher);
        }
    }

    public void unregister(Application application) {
        if (attacher != null) {
            application.unregisterActivityLifecycleCallbacks(attacher);
            // Cleared so that a second unregister is a no-op and a later register can set up a new
            // attacher.
            attacher = null;
        }
    }
}
