/*
 * Reduces the source to its only item: it requests everything upstream, keeps the first item, and
 * on a second one cancels the source and signals IllegalArgumentException. On completion it emits
 * the kept item, or defaultValue when nothing arrived, through
 * DeferredScalarSubscription.complete, so the downstream request decides when the value goes out.
 * When there is neither an item nor a non-null default, emitDefault picks the outcome: true gives
 * NoSuchElementException, false a plain completion. The done flag stops any later signal from
 * reaching downstream once a terminal signal has been sent.
 */
package app.flow;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * Emits a single item at most from the source or a default item
 * if the source turns out to be empty.
 * @param <T> the value type
 */
public final class FlowableSingle<T> extends io.reactivex.Flowable<T> {

    final io.reactivex.Flowable<T> source;

    final T defaultValue;

    /**
     * Only consulted when completion finds no item and a null default; it has no effect on whether
     * a non-null default is emitted.
     */
    final boolean emitDefault;

    public FlowableSingle(io.reactivex.Flowable<T> source, T defaultValue, boolean emitDefault) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.emitDefault = emitDefault;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleSubscriber<T>(s, defaultValue, emitDefault));
    }

    static final class SingleSubscriber<T> extends io.reactivex.internal.subscriptions.DeferredScalarSubscription<T> implements FlowableSubscriber<T> {

        final T defaultValue;

        final boolean emitDefault;

        Subscription upstream;

        boolean done;

        SingleSubscriber(Subscriber<? super T> actual, T defaultValue, boolean emitDefault) {
            super(actual);
            this.defaultValue = defaultValue;
            this.emitDefault = emitDefault;
        }

        @Override
        public void cancel() {
            super.cancel();
            // upstream is assigned before downstream receives this subscription, so it is set by
            // the time downstream can cancel.
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // The inherited value field doubles as the one-item-seen marker, so source items must
            // be non-null. Example: A then B keeps A, then B cancels upstream and errors.
            if (value != null) {
                done = true;
                upstream.cancel();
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

                // Unbounded because completion must be seen to rule out a second item.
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
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // done is also set by the duplicate-item error, so a completion after it is dropped.
            if (done) {
                return;
            }
            done = true;
            T v = value;
            value = null;
            // Example: empty source with default D completes with D; empty with a null default
            // ends by the emitDefault rule.
            if (v == null) {
                v = defaultValue;
            }
            if (v == null) {
                if (emitDefault) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    downstream.onComplete();
                }
            } else {
                complete(v);
            }
        }

    }
}
