package app.hooks;

import rx.i_2;

public class SchedulerHooks {
    private static final SchedulerHooks instance = new SchedulerHooks();

    public static SchedulerHooks getInstance(){
        return instance;
    }

    /**
     * This always returns null, so callers must cope with having no scheduler.
     */
    public i_2 getScheduler() {
        return null;
    }

    /**
     * The completable is returned unchanged.
     */
    public La.a_2 hookCompletable(La.a_2 completable) {
        return completable;
    }
}
