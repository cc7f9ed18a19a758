package app.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import r9.h_2;

/**
 * Subscribes to the source Publisher on a worker of the given scheduler with
 * the possibility of NOT requesting from the source Publisher from that designated thread.
 *
 * @param <T> the value type
 */
public final class FlowableSubscribeOn<T> extends C9.a_2<T, T> {

    final r9.u_2 scheduler;

    final boolean nonScheduledRequests;

    public FlowableSubscribeOn(r9.e_2<T> source, r9.u_2 scheduler, boolean nonScheduledRequests) {
        super(source);
        this.scheduler = scheduler;
        this.nonScheduledRequests = nonScheduledRequests;
    }

    @Override
    public void H(final Subscriber<? super T> s) {
        r9.u_2.b_2 w = scheduler.a();

        final SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, w, b, nonScheduledRequests);

        // Downstream gets the subscription before the worker subscribes upstream, so early
        // requests are kept in requested until onSubscribe drains them.
        s.onSubscribe(sos);

        w.b(sos);
    }

    static final class SubscribeOnSubscriber<T>
            extends AtomicReference<Thread>
            implements h_2<T>, Subscription, Runnable {
        final Subscriber<? super T> downstream;

        final r9.u_2.b_2 worker;


        final AtomicReference<Subscription> upstream;

        final AtomicLong requested;

        Publisher<T> source;

        final boolean requestOn;

        SubscribeOnSubscriber(Subscriber<? super T> actual,
                              r9.u_2.b_2 worker, Publisher<T> source,
                              boolean requestOn) {
            this.downstream = actual;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<Subscription>();
            this.requested = new AtomicLong();
            // requestOn holds the negation of the constructor argument.
            this.requestOn = !requestOn;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The pending amount is drained only when J9.f_2.g accepts s; getAndSet(0) makes each
            // amount go upstream once.
            if (J9.f_2.g(this.upstream, s)) {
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

        /**
         * The worker is disposed only after downstream has the terminal signal.
         */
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
            if (J9.f_2.i(n)) {
                Subscription s = this.upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // n goes into requested, and upstream is read again: if onSubscribe ran
                    // meanwhile, this drains what it missed, and getAndSet stops both sides
                    // forwarding the same amount.
                    K9.c_2.a(requested, n);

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

        /**
         * When requestOn is set, or the caller is the thread that ran run(), the request goes
         * straight upstream; otherwise it is queued on the worker.
         */
        void requestUpstream(final long n, final Subscription s) {
            if (requestOn || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.b(new Request(s, n));
            }
        }

        @Override
        public void cancel() {
            J9.f_2.a(upstream);
            worker.dispose();
        }

        @Override
        public void run() {
            // Records the worker thread so requestUpstream can tell requests made on it.
            lazySet(Thread.currentThread());
            Publisher<T> src = source;
            // The source reference is dropped before subscribing, so this object stops holding it
            // once run starts.
            source = null;
            src.subscribe(this);
        }

        /**
         * Carries one upstream request amount over to the worker thread.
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
