/*
 * Injection provider whose get returns a new PublishedBooleanSubject on every call. The provider
 * itself is a single instance held in a nested class.
 */
package app.modal;

import javax.inject.Provider;

/**
 * Provides new {@link PublishedBooleanSubject} instances.
 */

public final class PublishedBooleanSubjectProvider implements Provider<PublishedBooleanSubject> {

    public static PublishedBooleanSubjectProvider getInstance(){
        return Holder.getInstance();
    }

    public static PublishedBooleanSubject createSubject(){
        return new PublishedBooleanSubject();
    }

    @Override
    public PublishedBooleanSubject get() {
        return createSubject();
    }

    /**
     * INSTANCE is created when Holder is first initialized, on the first getInstance call, and
     * class initialization runs only once.
     */
    private static final class Holder {
        private static final PublishedBooleanSubjectProvider INSTANCE = new PublishedBooleanSubjectProvider();

        static PublishedBooleanSubjectProvider getInstance(){
            return INSTANCE;
        }
    }
}
