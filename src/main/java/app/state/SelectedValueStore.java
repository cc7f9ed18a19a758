/*
 * Holds one nullable string in a BehaviorSubject that starts at null; clear puts null back, so new
 * subscribers get the latest value or null.
 */
package app.state;

public class SelectedValueStore implements ClearableStore {

    private final rx.subjects.BehaviorSubject<String> subject;

    public SelectedValueStore() {
        subject = rx.subjects.BehaviorSubject.create((String) null);
    }

    @Override
    public void clear() {
        subject.onNext(null);
    }

    public rx.subjects.BehaviorSubject<String> getSubject() {
        return subject;
    }

    public void setValue(String value) {
        subject.onNext(value);
    }
}
