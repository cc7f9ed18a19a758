package reactive.operators;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;

/**
 * Abstract base class for implementing a Subscriber that performs
 * fusion and keeps track of the upstream Subscription, the upstream's queue
 * and the done state.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BaseFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    protected final Subscriber<? super R> downstream;

    protected Subscription upstream;

    protected QueueSubscription<T> queue;

    protected boolean done;

    protected int sourceMode;

    public BaseFuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after this subscriber was passed to the downstream's onSubscribe.
     */
    protected void onSubscribed() {

    }

    /**
     * upstream and queue are assigned before downstream.onSubscribe, so requests, cancels or
     * fusion attempts made during that callback find them in place.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) s;
            }

            // If shouldStart returns false, nothing is passed downstream and the onSubscribed hook
            // is skipped.
            if (shouldStart()) {
                downstream.onSubscribe(this);

                onSubscribed();
            }
        }
    }


    /**
     * After a terminal signal, a further error is handed to io.reactivex.plugins.RxJavaPlugins.onError rather than the downstream,
     * which keeps terminal signals to one.
     */
    @Override
    public void onError(Throwable t) {
        if (done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    /**
     * A second completion is ignored without any signal.
     */
    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    /**
     * Values only flow out of this subscriber through the upstream's fused queue, never into it.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    /**
     * This relies on the upstream having been an QueueSubscription at subscription; otherwise queue stays null.
     */
    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    protected boolean shouldStart() {
        return true;
    }

    /**
     * Cancels the upstream and signals the throwable through
     * {@link #onError(Throwable)}.
     *
     * @param t the error to signal to the downstream
     */
    protected final void failWithError(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    /**
     * Requests the given fusion mode from the upstream queue, if there is one and
     * bit 4 of the mode is not set. A non-zero result is stored in sourceMode and
     * returned too.
     */
    public final int requestFusion(int requestedMode) {
        QueueFuseable qs = queue;
        // Setting bit 4 in the requested mode returns 0 without consulting the upstream. For
        // example, mode 6 gives 6 & 4 = 4, so 0 is returned. sourceMode changes only for a
        // non-zero answer.
        if (qs != null && (requestedMode & 4) == 0) {
            int m = qs.requestFusion(requestedMode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }
}
