package reactive.operators;

import org.reactivestreams.Subscription;

import z9.e_2;
import z9.f_2;

/**
 * Abstract base class for implementing a conditional subscriber that performs
 * fusion and keeps track of the upstream Subscription, the upstream's queue
 * and the done state.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BaseConditionalSubscriber<T, R> implements z9.a_2<T>, f_2<R> {

    protected final z9.a_2<? super R> downstream;

    protected Subscription upstream;

    protected f_2<T> queue;

    protected boolean done;

    protected int sourceMode;

    public BaseConditionalSubscriber(z9.a_2<? super R> downstream) {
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
        if (J9.f_2.j(upstream, s)) {
            upstream = s;

            if (s instanceof f_2) {
                this.queue = (f_2<T>) s;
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
     * Once done, a later error is not sent to the downstream; it goes to M9.a_2.r instead, so the
     * downstream sees at most one terminal signal.
     */
    @Override
    public void onError(Throwable t) {
        if (done) {
            M9.a_2.r(t);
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
     * This needs queue to be set, which only happens when the upstream Subscription was an f_2.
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
        v9.b_2.b(t);
        upstream.cancel();
        onError(t);
    }

    /**
     * Requests the given fusion mode from the upstream queue, if there is one and
     * bit 4 of the mode is not set. A non-zero result is stored in sourceMode and
     * returned too.
     */
    protected final int requestFusion(int requestedMode) {
        e_2 qs = queue;
        // If bit 4 is set, the upstream is not asked at all. For example, mode 7 gives 7 & 4 = 4,
        // so the result is 0; mode 3 is forwarded. A zero answer leaves sourceMode unchanged.
        if (qs != null && (requestedMode & 4) == 0) {
            int m = qs.a(requestedMode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }
}
