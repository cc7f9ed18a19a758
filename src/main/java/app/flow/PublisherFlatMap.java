package app.flow;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import w9.h_2;

/**
 * The mapper is not called here; it runs each time PublisherMapSubscription.H is invoked, once per
 * subscriber.
 */
public final class PublisherFlatMap {

    /**
     * Maps the source value to a Publisher when subscribed and relays its
     * signals to the subscriber.
     *
     * @param <T>    the source value type
     * @param <U>    the result value type
     * @param source the source value to map
     * @param mapper the function returning a publisher for source
     * @return the new flow instance
     */
    public static <T, U> r9.e_2<U> flatMapPublisher(
            T source,
            h_2<? super T, ? extends Publisher<? extends U>> mapper) {
        return M9.a_2.l(new PublisherMapSubscription<T, U>(source, mapper));
    }

    // Handles a Callable source directly; returns true if the subscriber was served here.
    public static <T, R> boolean tryFlatMapCallable(
            Publisher<T> source,
            Subscriber<? super R> s,
            h_2<? super T, ? extends Publisher<? extends R>> mapper) {
        if (source instanceof Callable) {
            T t;

            try {
                t = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                v9.b_2.b(ex);
                J9.c_2.d(ex, s);
                return true;
            }

            // A null result is never passed to the mapper; the subscriber is ended through
            // J9.c_2.c instead.
            if (t == null) {
                J9.c_2.c(s);
                return true;
            }

            Publisher<? extends R> p;

            try {
                // A throw from the mapper or from y9.b_2.e reaches the subscriber the same way a
                // failing call does.
                p = y9.b_2.e(mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                v9.b_2.b(ex);
                J9.c_2.d(ex, s);
                return true;
            }

            // A Callable publisher is read at once and its value delivered through J9.d_2 without
            // subscribing to p.
            if (p instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) p).call();
                } catch (Throwable exc) {
                    v9.b_2.b(exc);
                    J9.c_2.d(exc, s);
                    return true;
                }

                if (v == null) {
                    J9.c_2.c(s);
                    return true;
                }

                s.onSubscribe(new J9.d_2<R>(s, v));
            } else {
                p.subscribe(s);
            }

            return true;
        }
        return false;
    }


    /**
     * Holds one source value and a mapper, and applies the mapper again for every subscriber.
     */
    static final class PublisherMapSubscription<T, R> extends r9.e_2<R> {

        final T value;

        final h_2<? super T, ? extends Publisher<? extends R>> mapper;

        PublisherMapSubscription(T value, h_2<? super T, ? extends Publisher<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public void H(Subscriber<? super R> s) {
            Publisher<? extends R> p;

            try {
                p = y9.b_2.e(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                J9.c_2.d(ex, s);
                return;
            }

            // A null value from p takes the J9.c_2.c path rather than the error path.
            if (p instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) p).call();
                } catch (Throwable ex) {
                    v9.b_2.b(ex);
                    J9.c_2.d(ex, s);
                    return;
                }

                if (v == null) {
                    J9.c_2.c(s);
                    return;
                }

                s.onSubscribe(new J9.d_2<R>(s, v));
            } else {
                p.subscribe(s);
            }
        }
    }
}
