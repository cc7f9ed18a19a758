/*
 * Hands out a new DoneClickedSubject on every get() call, while the factory itself is one shared
 * instance.
 */
package app.di3;

import javax.inject.Provider;

public final class EmptyFactory implements Provider {

    /**
     * The JVM initialises this nested class only when getInstance first touches it, so INSTANCE is
     * created lazily, exactly once, without explicit locking.
     */
    private static final class SingletonHolder {
        private static final EmptyFactory INSTANCE = new EmptyFactory();

        static EmptyFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EmptyFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DoneClickedSubject newInstance() {
        return new DoneClickedSubject();
    }

    @Override
    public DoneClickedSubject get() {
        return newInstance();
    }
}
