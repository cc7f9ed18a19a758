package reactive.operators;

import J9.f_2;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import r9.h_2;

/**
 * The AtomicReference holds the upstream Subscription. After a terminal signal or a cancel, it
 * holds f_2.CANCELLED.
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
        implements h_2<T>, Subscription, u9.c_2 {

    final w9.d_2<? super T> onNextConsumer;
    final w9.d_2<? super Throwable> onErrorConsumer;
    final w9.a_2 onCompleteAction;
    final w9.d_2<? super Subscription> onSubscribeConsumer;

    public LambdaSubscriber(w9.d_2<? super T> onNext,
            w9.d_2<? super Throwable> onError,
            w9.a_2 onComplete,
            w9.d_2<? super Subscription> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    /**
     * This is true after cancel and also after onComplete or onError, because both store
     * CANCELLED.
     */
    @Override
    public boolean c() {
        return get() == f_2.CANCELLED;
    }

    @Override
    public void cancel() {
        f_2.a(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    /**
     * CANCELLED is stored before the action runs, so onNext calls that arrive afterwards are
     * ignored. A throw from the action goes to M9.a_2.r and never reaches the caller.
     */
    @Override
    public void onComplete() {
        if (get() != f_2.CANCELLED) {
            lazySet(f_2.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable t) {
                v9.b_2.b(t);
                M9.a_2.r(t);
            }
        }
    }

    /**
     * A failing error consumer is reported together with the original error, as v9.a_2(t, ex). An
     * error arriving after termination goes to M9.a_2.r.
     */
    @Override
    public void onError(Throwable t) {
        if (get() != f_2.CANCELLED) {
            lazySet(f_2.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                v9.b_2.b(ex);
                M9.a_2.r(new v9.a_2(t, ex));
            }
        } else {
            M9.a_2.r(t);
        }
    }

    /**
     * When the consumer throws, the upstream is cancelled before onError, so no further values
     * arrive while the error is handled.
     */
    @Override
    public void onNext(T t) {
        if (!c()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                v9.b_2.b(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    /**
     * The consumer receives this object rather than s, so its request and cancel calls pass
     * through this class. If the consumer throws, s is cancelled and the error is routed to
     * onError.
     */
    @Override
    public void onSubscribe(Subscription s) {
        if (f_2.g(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                v9.b_2.b(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void request(long n) {
        get().request(n);
    }
}
