/*
 * Installs the window callback wrapper at most once per live activity. When created with an
 * activity it attaches right away, and afterwards each resumed activity is attached unless it is
 * already tracked. Activities are tracked by identity hash, and a destroyed activity is dropped so
 * the set does not keep growing. Only onActivityResumed and onActivityDestroyed do any work.
 */
package window.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityWindowAttacher implements Application.ActivityLifecycleCallbacks {
    private final WindowCallbackInstaller windowCallbackInstaller;
    /**
     * Holds identity hash values, not the activities themselves, so the set keeps no activity
     * reference.
     */
    private final Set<Integer> attachedActivities = new HashSet<>();

    private ActivityWindowAttacher(WindowCallbackInstaller windowCallbackInstaller) {
        this.windowCallbackInstaller = windowCallbackInstaller;
    }

    /**
     * Attaches to the given activity immediately, so the activity already on screen is covered
     * even if its resume has already passed; a null activity just skips that step.
     */
    public static ActivityWindowAttacher create(WindowCallbackInstaller windowCallbackInstaller, Activity activity) {
        ActivityWindowAttacher attacher = new ActivityWindowAttacher(windowCallbackInstaller);
        if (activity != null) {
            attacher.attachToWindow(activity);
        }
        return attacher;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Not required
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Not required
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume fires on every return to the foreground, and the tracking check makes repeated
        // resumes of one activity install nothing new.
        attachToWindow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Not required
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Not required
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not required
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Forgetting the id on destroy keeps the set bounded and lets a later activity with the
        // same hash be attached.
        int activityId = identityOf(activity);
        attachedActivities.remove(activityId);
    }

    /**
     * Installs first and then records the id; without this check every resume would wrap the
     * window's callback again, nesting wrappers and notifying each listener several times per
     * event.
     */
    private void attachToWindow(Activity activity) {
        int activityId = identityOf(activity);
        if (!attachedActivities.contains(activityId)) {
            windowCallbackInstaller.install(activity.getWindow());
            attachedActivities.add(activityId);
        }
    }

    private int identityOf(Activity activity) {
        return System.identityHashCode(activity);
    }
}
