/*
 * Turns an asynchronous Observable into a blocking call. from wraps a source, and single narrows
 * that source with single() and subscribes to it. It then parks the calling thread on a one-count
 * latch until completion or error, and finally either rethrows the captured error or returns the
 * captured value.
 */
package ixdevia;

import rx.exceptions.Exceptions;
import rx.internal.util.BlockingUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public final class BlockingObservable<T> {

    private final Observable<? extends T> source;

    private BlockingObservable(Observable<? extends T> source) {
        this.source = source;
    }

    private T blockForSingle(Observable<? extends T> observable) {
        final AtomicReference<T> value = new AtomicReference<T>();
        final AtomicReference<Throwable> error = new AtomicReference<Throwable>();

        CountDownLatch latch = new CountDownLatch(1);

        Subscriber<T> subscriber = new Subscriber<T>() {

            @Override
            public void onCompleted() {
                latch.countDown();
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
                latch.countDown();
            }

            @Override
            public void onNext(T args) {
                // The item is stored rather than returned because it is read only after the latch
                // opens; with the single() upstream, at most one item arrives here.
                value.set(args);
            }
        };

        Subscription s = observable.subscribe(subscriber);
        BlockingUtils.awaitForComplete(latch, s);

        // Errors are checked before the value, so a failed stream throws instead of returning
        // null.
        if (error.get() != null) {
            Exceptions.propagate(error.get());
        }

        return value.get();
    }

    final static Object sentinelA = new Object();
    final static Object sentinelB = new Object();
    final static Object sentinelC = new Object();

    public static <T> BlockingObservable<T> from(final Observable<? extends T> that) {
        return new BlockingObservable<T>(that);
    }

    public T single() {
        return blockForSingle(source.single());
    }
}
