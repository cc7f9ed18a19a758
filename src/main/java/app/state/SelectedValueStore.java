package app.state;

public class SelectedValueStore implements ClearableStore {

    private final Wa.a_2<String> subject;

    /**
     * The value starts as null, and clear returns it to that state.
     */
    public SelectedValueStore() {
        subject = Wa.a_2.j1(null);
    }

    @Override
    public void clear() {
        subject.onNext(null);
    }

    public Wa.a_2<String> getSubject() {
        return subject;
    }

    public void setValue(String value) {
        subject.onNext(value);
    }
}
