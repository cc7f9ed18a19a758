/*
 * Provider whose factory is a single lazily created instance, using the holder-class idiom. get
 * still returns a new EventSubjectHolder on every call, so the factory does not share holders
 * between callers.
 */
package app.util;

public final class EventSubjectHolderFactory implements javax.inject.Provider<EventSubjectHolder> {

    private static final class InstanceHolder {

        private static final EventSubjectHolderFactory INSTANCE = new EventSubjectHolderFactory();
    }

    public static EventSubjectHolderFactory create() {
        return EventSubjectHolderFactory.InstanceHolder.INSTANCE;
    }

    public static EventSubjectHolder newInstance() {
        return new EventSubjectHolder();
    }

    @Override
    public EventSubjectHolder get() {
        return newInstance();
    }
}
