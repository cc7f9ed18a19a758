package subjects;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * A subject that keeps its latest value: each new subscriber first receives the latest value (or
 * the default, if nothing was emitted yet), then every later one.
 */
public final class ValueSubject<T> extends Subject<T, T> {

    private final BehaviorSubject<T> delegate;

    private ValueSubject(BehaviorSubject<T> delegate) {
        super(delegate::unsafeSubscribe);
        this.delegate = delegate;
    }

    /**
     * A subject with no value yet; subscribers receive only what is emitted after it.
     */
    public static <T> ValueSubject<T> create() {
        return new ValueSubject<>(BehaviorSubject.<T>create());
    }

    /**
     * A subject whose first value is {@code defaultValue}.
     */
    public static <T> ValueSubject<T> createDefault(T defaultValue) {
        return new ValueSubject<>(BehaviorSubject.create(defaultValue));
    }

    /**
     * The latest value, or null when none was emitted.
     */
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void onNext(T value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        delegate.onError(error);
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }

    @Override
    public boolean hasObservers() {
        return delegate.hasObservers();
    }
}
