/*
 * Moves the subscription to the source onto a scheduler worker: subscribeActual hands the relay
 * subscriber to downstream first, then schedules its run, which records the worker thread and
 * subscribes the source there. Downstream requests made before the upstream Subscription exists
 * pile up in requested and are forwarded once, by onSubscribe or by request, whichever sees both.
 * The constructor flag is inverted into requestOn: passing false sends every request straight
 * upstream on the caller's thread, passing true schedules requests from any thread but the
 * worker's onto the worker. The worker is disposed on error, completion or cancel.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * Subscribes to the source Publisher on a worker of the given scheduler with
 * the possibility of NOT requesting from the source Publisher from that designated thread.
 *
 * @param <T> the value type
 */
public final class FlowableSubscribeOn<T> extends io.reactivex.Flowable<T> {

    final io.reactivex.Flowable<T> source;

    final io.reactivex.Scheduler scheduler;

    final boolean nonScheduledRequests;

    public FlowableSubscribeOn(io.reactivex.Flowable<T> source, io.reactivex.Scheduler scheduler, boolean nonScheduledRequests) {
        this.source = source;
        this.scheduler = scheduler;
        this.nonScheduledRequests = nonScheduledRequests;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> s) {
        io.reactivex.Scheduler.Worker w = scheduler.createWorker();

        final SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, w, source, nonScheduledRequests);

        // Downstream gets the subscription before the source is subscribed, so its first requests
        // land in requested.
        s.onSubscribe(sos);

        w.schedule(sos);
    }

    /**
     * The AtomicReference value is the worker thread, set in run and compared in requestUpstream.
     */
    static final class SubscribeOnSubscriber<T>
            extends AtomicReference<Thread>
            implements FlowableSubscriber<T>, Subscription, Runnable {
        final Subscriber<? super T> downstream;

        final io.reactivex.Scheduler.Worker worker;


        final AtomicReference<Subscription> upstream;

        final AtomicLong requested;

        Publisher<T> source;

        final boolean requestOn;

        SubscribeOnSubscriber(Subscriber<? super T> actual,
                              io.reactivex.Scheduler.Worker worker, Publisher<T> source,
                              boolean requestOn) {
            this.downstream = actual;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<Subscription>();
            this.requested = new AtomicLong();
            this.requestOn = !requestOn;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The pending amount is drained only when io.reactivex.internal.subscriptions.SubscriptionHelper.setOnce accepts s; getAndSet(0) makes each
            // amount go upstream once.
            if (io.reactivex.internal.subscriptions.SubscriptionHelper.setOnce(this.upstream, s)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(final long n) {
            if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(n)) {
                Subscription s = this.upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // No upstream yet, so n is parked; BackpressureHelper.add caps the sum at
                    // Long.MAX_VALUE.
                    io.reactivex.internal.util.BackpressureHelper.add(requested, n);

                    // Re-checked because onSubscribe may have run between the first get and the
                    // add; getAndSet(0) lets only one side forward the parked amount, so 5 parked
                    // is requested once, never twice.
                    s = this.upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);

                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        void requestUpstream(final long n, final Subscription s) {
            // Example: with requestOn false, a request from another thread becomes a Request task
            // on the worker, while one issued during subscribe on the worker thread goes straight
            // to s.
            if (requestOn || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new Request(s, n));
            }
        }

        @Override
        public void cancel() {
            io.reactivex.internal.subscriptions.SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void run() {
            // Set before subscribing so requests made synchronously inside subscribe match the
            // worker thread and skip scheduling.
            lazySet(Thread.currentThread());
            Publisher<T> src = source;
            // Drops the source reference once used; run is scheduled once per subscriber.
            source = null;
            src.subscribe(this);
        }

        /**
         * Carries one request amount to the worker so upstream.request runs on the worker thread.
         */
        static final class Request implements Runnable {
            final Subscription upstream;
            final long n;

            Request(Subscription s, long n) {
                this.upstream = s;
                this.n = n;
            }

            @Override
            public void run() {
                upstream.request(n);
            }
        }
    }
}
