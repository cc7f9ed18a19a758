package app.flow;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.functions.Function;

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
    public static <T, U> io.reactivex.Flowable<U> flatMapPublisher(
            T source,
            Function<? super T, ? extends Publisher<? extends U>> mapper) {
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new PublisherMapSubscription<T, U>(source, mapper));
    }

    // Handles a Callable source directly; returns true if the subscriber was served here.
    public static <T, R> boolean tryFlatMapCallable(
            Publisher<T> source,
            Subscriber<? super R> s,
            Function<? super T, ? extends Publisher<? extends R>> mapper) {
        if (source instanceof Callable) {
            T t;

            try {
                t = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                io.reactivex.internal.subscriptions.EmptySubscription.error(ex, s);
                return true;
            }

            // A null result is never passed to the mapper; the subscriber is ended through
            // io.reactivex.internal.subscriptions.EmptySubscription.complete instead.
            if (t == null) {
                io.reactivex.internal.subscriptions.EmptySubscription.complete(s);
                return true;
            }

            Publisher<? extends R> p;

            try {
                // A throw from the mapper or from io.reactivex.internal.functions.ObjectHelper.requireNonNull reaches the subscriber the same way a
                // failing call does.
                p = io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                io.reactivex.internal.subscriptions.EmptySubscription.error(ex, s);
                return true;
            }

            // A Callable publisher is read at once and its value delivered through io.reactivex.internal.subscriptions.ScalarSubscription without
            // subscribing to p.
            if (p instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) p).call();
                } catch (Throwable exc) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(exc);
                    io.reactivex.internal.subscriptions.EmptySubscription.error(exc, s);
                    return true;
                }

                if (v == null) {
                    io.reactivex.internal.subscriptions.EmptySubscription.complete(s);
                    return true;
                }

                s.onSubscribe(new io.reactivex.internal.subscriptions.ScalarSubscription<R>(s, v));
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
    static final class PublisherMapSubscription<T, R> extends io.reactivex.Flowable<R> {

        final T value;

        final Function<? super T, ? extends Publisher<? extends R>> mapper;

        PublisherMapSubscription(T value, Function<? super T, ? extends Publisher<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(Subscriber<? super R> s) {
            Publisher<? extends R> p;

            try {
                p = io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                io.reactivex.internal.subscriptions.EmptySubscription.error(ex, s);
                return;
            }

            // A null value from p takes the io.reactivex.internal.subscriptions.EmptySubscription.complete path rather than the error path.
            if (p instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) p).call();
                } catch (Throwable ex) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    io.reactivex.internal.subscriptions.EmptySubscription.error(ex, s);
                    return;
                }

                if (v == null) {
                    io.reactivex.internal.subscriptions.EmptySubscription.complete(s);
                    return;
                }

                s.onSubscribe(new io.reactivex.internal.subscriptions.ScalarSubscription<R>(s, v));
            } else {
                p.subscribe(s);
            }
        }
    }
}
