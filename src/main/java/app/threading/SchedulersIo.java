package app.threading;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for disk and network work, the counterpart of
 * {@link app.scheduling.MainScheduler}.
 */
public final class SchedulersIo {

    private SchedulersIo() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
