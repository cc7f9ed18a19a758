/*
 * Exposes a main-thread scheduler built on HandlerScheduler with the main Looper, created lazily
 * by the holder class and passed through RxAndroidPlugins hooks at init and on every mainThread
 * call, so a registered hook can replace it.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/**
 * Provides the scheduler that runs work on the main thread.
 */
public final class MainScheduler {

    /**
     * Singleton holder class.
     */
    private static final class MainHolder {
        /**
         * Worker messages stay synchronous since async is false.
         */
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    private static final Scheduler mainScheduler = io.reactivex.android.plugins.RxAndroidPlugins
            .initMainThreadScheduler(new Callable<Scheduler>() {
                @Override
                public Scheduler call() throws Exception {
                    return MainHolder.scheduler;
                }
            });

    public static Scheduler mainThread() {
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

}
