package reactive.operators;

import org.reactivestreams.Subscription;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;

/**
 * Abstract base class for implementing a conditional subscriber that performs
 * fusion and keeps track of the upstream Subscription, the upstream's queue
 * and the done state.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BaseConditionalSubscriber<T, R> implements io.reactivex.internal.fuseable.ConditionalSubscriber<T>, QueueSubscription<R> {

    protected final io.reactivex.internal.fuseable.ConditionalSubscriber<? super R> downstream;

    protected Subscription upstream;

    protected QueueSubscription<T> queue;

    protected boolean done;

    protected int sourceMode;

    public BaseConditionalSubscriber(io.reactivex.internal.fuseable.ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after this subscriber was passed to the downstream's onSubscribe.
     */
    protected void onSubscribed() {

    }

    /**
     * The upstream is stored, and the fusion queue is captured, before the downstream's
     * onSubscribe runs. That way request, cancel and requestFusion calls made from inside that
     * callback already reach the upstream.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) s;
            }

            // When shouldStart returns false, the downstream never receives onSubscribe and
            // onSubscribed is never called.
            if (shouldStart()) {
                downstream.onSubscribe(this);

                onSubscribed();
            }
        }
    }


    /**
     * Once done, a later error is not sent to the downstream; it goes to io.reactivex.plugins.RxJavaPlugins.onError instead, so the
     * downstream sees at most one terminal signal.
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
     * A repeated completion after a terminal signal is dropped silently.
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
     * This class only hands values out through the fused queue, so offering into it is rejected.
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
     * This needs queue to be set, which only happens when the upstream Subscription was an QueueSubscription.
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
        // If bit 4 is set, the upstream is not asked at all. For example, mode 7 gives 7 & 4 = 4,
        // so the result is 0; mode 3 is forwarded. A zero answer leaves sourceMode unchanged.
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
