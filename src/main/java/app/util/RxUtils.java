package app.util;

import rx.Observable;

/**
 * Scheduler transformers for RxJava 1 streams.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> schedulers() {
        return AppUtils2.getIoMainTransformer();
    }

    /**
     * Subscribes on and delivers on the io scheduler.
     */
    public static <T> Observable.Transformer<T, T> getIoTransformer() {
        return AppUtils2.getIoTransformer();
    }
}
