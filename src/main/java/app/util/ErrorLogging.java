package app.util;

import logging.Logger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Error handlers for RxJava 1 streams that log a failure on its way through.
 */
public final class ErrorLogging {

    private ErrorLogging() {
    }

    /**
     * For onErrorResumeNext: logs the error with the given message, then emits the same error
     * again, so the stream still ends in failure.
     */
    public static <T> Func1<Throwable, Observable<T>> logError(final String message) {
        return error -> {
            Logger.logError(error, message);
            return Observable.error(error);
        };
    }
}
