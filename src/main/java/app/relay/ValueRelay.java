package app.relay;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * An observable that holds its latest value, if any, and replays it to each new subscriber. Values
 * go in through {@link #onNext}; it never completes or fails. Backed by a {@link BehaviorSubject}.
 */
public final class ValueRelay<T> extends Observable<T> {
    private final BehaviorSubject<T> subject;

    private ValueRelay(final BehaviorSubject<T> subject) {
        super(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> child) {
                subject.unsafeSubscribe(child);
            }
        });
        this.subject = subject;
    }

    /**
     * A relay with no value yet: subscribers get nothing until the first onNext.
     */
    public static <T> ValueRelay<T> create() {
        return new ValueRelay<T>(BehaviorSubject.<T>create());
    }

    public static <T> ValueRelay<T> create(T defaultValue) {
        return new ValueRelay<T>(BehaviorSubject.create(defaultValue));
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public T getValue() {
        return subject.getValue();
    }
}
