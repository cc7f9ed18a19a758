package relay;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * An observable that holds its latest value and replays it to each new subscriber. Values go in
 * through {@link #onNext}; it never completes or fails. Backed by a {@link BehaviorSubject}.
 */
public final class BehaviorRelay<T> extends Observable<T> {
    private final BehaviorSubject<T> subject;

    private BehaviorRelay(final BehaviorSubject<T> subject) {
        super(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> child) {
                subject.unsafeSubscribe(child);
            }
        });
        this.subject = subject;
    }

    public static <T> BehaviorRelay<T> create(T defaultValue) {
        return new BehaviorRelay<T>(BehaviorSubject.create(defaultValue));
    }

    public static <T> BehaviorRelay<T> createDefault(T defaultValue) {
        return create(defaultValue);
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public T getValue() {
        return subject.getValue();
    }
}
