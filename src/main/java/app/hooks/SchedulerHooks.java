/*
 * Default hooks shared through one static instance: getScheduler supplies null and hookCompletable
 * returns the given action unchanged.
 */
package app.hooks;

import rx.Scheduler;

public class SchedulerHooks {
    private static final SchedulerHooks instance = new SchedulerHooks();

    public static SchedulerHooks getInstance(){
        return instance;
    }

    public Scheduler getScheduler() {
        return null;
    }

    public rx.functions.Action0 hookCompletable(rx.functions.Action0 completable) {
        return completable;
    }
}
