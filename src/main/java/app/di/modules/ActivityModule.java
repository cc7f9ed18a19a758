package app.di.modules;

import android.app.Activity;
import android.content.Context;

/**
 * Binds the current activity into a {@link app.di2.ViewInjector}. A new module is made for each
 * activity instance, so nothing built from it outlives that activity.
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity activity() {
        return activity;
    }

    public Context activityContext() {
        return activity;
    }
}
