package app.flow;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;

import r9.h_2;
import r9.x_2;
import u9.c_2;
import z9.b_2;

/**
 * Emits a single item at most from the source or a default item
 * if the source turns out to be empty.
 *
 * @param <T> the value type
 */
public final class SingleElementOperator<T> extends r9.v_2<T> implements b_2<T> {

    final r9.e_2<T> source;

    final T defaultValue;

    public SingleElementOperator(r9.e_2<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    /**
     * The Flowable form passes emitDefault true, so an empty source with a null default ends with
     * NoSuchElementException there too.
     */
    @Override
    public r9.e_2<T> c() {
        return M9.a_2.l(new FlowableSingle<T>(source, defaultValue, true));
    }

    @Override
    protected void r(x_2<? super T> s) {
        source.G(new ElementSubscriber<T>(s, defaultValue));
    }

    /**
     * Sets upstream to J9.f_2.CANCELLED on every terminal path, which is what c() reports as
     * disposed.
     */
    static final class ElementSubscriber<T> implements h_2<T>, c_2 {
        final x_2<? super T> downstream;

        final T defaultValue;

        Subscription upstream;

        T value;

        boolean done;

        ElementSubscriber(x_2<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A second item cancels upstream and ends with an error; later items are dropped
            // through done.
            if (value != null) {
                done = true;
                upstream.cancel();
                upstream = J9.f_2.CANCELLED;
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Everything is requested because a second item or completion must be seen before
            // emitting.
            if (J9.f_2.j(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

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
            upstream = J9.f_2.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = J9.f_2.CANCELLED;
            T v = value;
            value = null;
            // An empty source with a null defaultValue ends with NoSuchElementException instead of
            // onSuccess.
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
            upstream.cancel();
            upstream = J9.f_2.CANCELLED;
        }

        @Override
        public boolean c() {
            return upstream == J9.f_2.CANCELLED;
        }
    }
}
