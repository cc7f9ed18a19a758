/*
 * Subscriber that forwards Reactive Streams signals to four callbacks and can be disposed.
 * onSubscribe stores the upstream at most once and hands this object to the onSubscribe callback;
 * nothing in this class requests items on its own. onNext forwards values until the stored
 * reference becomes CANCELLED. onComplete and onError store CANCELLED first, so at most one
 * terminal callback runs. Non-fatal callback failures become onError calls or plugin error reports
 * instead of being thrown back to the upstream.
 */
package reactive.operators;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * The AtomicReference holds the upstream Subscription. After a terminal signal or a cancel, it
 * holds SubscriptionHelper.CANCELLED.
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, io.reactivex.disposables.Disposable {

    final io.reactivex.functions.Consumer<? super T> onNextConsumer;
    final io.reactivex.functions.Consumer<? super Throwable> onErrorConsumer;
    final io.reactivex.functions.Action onCompleteAction;
    final io.reactivex.functions.Consumer<? super Subscription> onSubscribeConsumer;

    public LambdaSubscriber(io.reactivex.functions.Consumer<? super T> onNext,
            io.reactivex.functions.Consumer<? super Throwable> onError,
            io.reactivex.functions.Action onComplete,
            io.reactivex.functions.Consumer<? super Subscription> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    /**
     * SubscriptionHelper.cancel swaps in CANCELLED and cancels the previous upstream only once, so
     * repeated cancel or dispose calls have no further effect.
     */
    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    /**
     * CANCELLED is stored before the action runs, so onNext calls that arrive afterwards are
     * ignored. A throw from the action goes to io.reactivex.plugins.RxJavaPlugins.onError and never reaches the caller.
     */
    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable t) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }
    }

    /**
     * A failing error consumer is reported together with the original error, as io.reactivex.exceptions.CompositeException(t, ex). An
     * error arriving after termination goes to io.reactivex.plugins.RxJavaPlugins.onError.
     */
    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(t, ex));
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        }
    }

    /**
     * If the consumer throws, the stored upstream is cancelled and the error goes through onError,
     * so the error consumer sees it once and later values are dropped.
     */
    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce accepts only the first upstream; a later one is cancelled by setOnce and skipped
        // here.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // The consumer receives this object, not the raw upstream, so its request and
                // cancel calls go through the methods of this class.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                // The incoming s is cancelled directly, because it is the upstream that setOnce
                // just stored.
                s.cancel();
                onError(ex);
            }
        }
    }

    /**
     * Forwards to whatever is stored; after cancellation that is CANCELLED, whose request does
     * nothing.
     */
    @Override
    public void request(long n) {
        get().request(n);
    }
}
