package app.flow;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import r9.h_2;

/**
 * Emits a single item at most from the source or a default item
 * if the source turns out to be empty.
 * @param <T> the value type
 */
public final class FlowableSingle<T> extends C9.a_2<T, T> {

    final T defaultValue;

    final boolean emitDefault;

    public FlowableSingle(r9.e_2<T> source, T defaultValue, boolean emitDefault) {
        super(source);
        this.defaultValue = defaultValue;
        this.emitDefault = emitDefault;
    }

    @Override
    protected void H(Subscriber<? super T> s) {
        b.G(new SingleSubscriber<T>(s, defaultValue, emitDefault));
    }

    /**
     * The first item is kept in the inherited field b until completion decides what to emit.
     */
    static final class SingleSubscriber<T> extends J9.b_2<T> implements h_2<T> {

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
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A second item cancels upstream and ends with an error; done then drops every later
            // signal.
            if (b != null) {
                done = true;
                upstream.cancel();
                a.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            b = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // upstream is assigned before downstream sees this, so a cancel from inside
            // a.onSubscribe finds it set.
            if (J9.f_2.j(this.upstream, s)) {
                this.upstream = s;

                a.onSubscribe(this);

                // Everything is requested because only a second item or completion settles the
                // result.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onError(Throwable t) {
            // After termination an error goes to M9.a_2.r, so downstream gets at most one terminal
            // signal.
            if (done) {
                M9.a_2.r(t);
                return;
            }
            done = true;
            a.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = b;
            b = null;
            // The held item wins over defaultValue; with neither, emitDefault picks between error
            // and empty completion.
            if (v == null) {
                v = defaultValue;
            }
            if (v == null) {
                if (emitDefault) {
                    a.onError(new NoSuchElementException());
                } else {
                    a.onComplete();
                }
            } else {
                c(v);
            }
        }

    }
}
