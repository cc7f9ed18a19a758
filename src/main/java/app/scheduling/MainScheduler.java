package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import r9.u_2;

/**
 * Provides the scheduler that runs work on the main thread.
 */
public final class MainScheduler {

    /**
     * Singleton holder class.
     */
    private static final class MainHolder {
        /**
         * The main-thread Handler is created only when this holder class is first loaded. Messages
         * are not asynchronous.
         */
        static final u_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    /**
     * The Callable delays touching MainHolder, so the Handler is not built until the callable
     * runs.
     */
    private static final u_2 mainScheduler = s9.a_2
            .d(new Callable<u_2>() {
                @Override
                public u_2 call() throws Exception {
                    return MainHolder.scheduler;
                }
            });

    public static u_2 mainThread() {
        return s9.a_2.e(mainScheduler);
    }

}
