/*
 * Turns a Flowable into a Single holding its only item: the subscriber requests everything, keeps
 * the first item, and fails with IllegalArgumentException on a second one after cancelling the
 * source. Completion succeeds with the kept item, otherwise with defaultValue, and fails with
 * NoSuchElementException when both are null. fuseToFlowable builds the same logic as a
 * FlowableSingle, and the subscriber doubles as the Disposable handed to the SingleObserver.
 */
package app.flow;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;

/**
 * Emits a single item at most from the source or a default item
 * if the source turns out to be empty.
 *
 * @param <T> the value type
 */
public final class SingleElementOperator<T> extends io.reactivex.Single<T> implements FuseToFlowable<T> {

    final io.reactivex.Flowable<T> source;

    final T defaultValue;

    public SingleElementOperator(io.reactivex.Flowable<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public io.reactivex.Flowable<T> fuseToFlowable() {
        // true makes the Flowable form also fail with NoSuchElementException when empty with a
        // null default, matching subscribeActual.
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new FlowableSingle<T>(source, defaultValue, true));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> s) {
        source.subscribe(new ElementSubscriber<T>(s, defaultValue));
    }

    /**
     * Sets upstream to io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED on every terminal path, which is what c() reports as
     * disposed.
     */
    static final class ElementSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        final SingleObserver<? super T> downstream;

        final T defaultValue;

        Subscription upstream;

        /**
         * First item seen; once non-null, any further item is an error.
         */
        T value;

        boolean done;

        ElementSubscriber(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after the duplicate error are ignored.
            if (done) {
                return;
            }

            if (value != null) {
                done = true;
                upstream.cancel();
                upstream = io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Unbounded: a Single has no backpressure and completion must be seen to rule out
                // a second item.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onError(Throwable t) {
            // After termination an error goes to io.reactivex.plugins.RxJavaPlugins.onError, so downstream gets at most one terminal
            // signal.
            if (done) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
            T v = value;
            value = null;
            // Example: empty source with default D succeeds with D; one item X succeeds with X
            // whatever the default; empty with a null default errors.
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void dispose() {
            // Cancels the current upstream, which after a terminal signal is already CANCELLED,
            // then marks this disposed.
            upstream.cancel();
            upstream = io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Reference comparison with the CANCELLED constant.
            return upstream == io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
        }
    }
}
