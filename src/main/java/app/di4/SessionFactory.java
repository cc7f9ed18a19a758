/*
 * Hands out new SelranexStatusMultiSelectionSubject objects through a single SessionFactory. get
 * simply calls the static newInstance.
 */
package app.di4;

public final class SessionFactory implements javax.inject.Provider {
    /**
     * INSTANCE is built only when getInstance first loads this holder class. Class initialization
     * guarantees it is created exactly once.
     */
    private static final class SingletonHolder {
        private static final SessionFactory INSTANCE = new SessionFactory();

        static SessionFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public SelranexStatusMultiSelectionSubject get() {
        return newInstance();
    }

    /**
     * Each call returns a new SelranexStatusMultiSelectionSubject. Nothing is cached.
     */
    public static SelranexStatusMultiSelectionSubject newInstance() {
        return new SelranexStatusMultiSelectionSubject();
    }

    public static SessionFactory getInstance() {
        return SingletonHolder.getInstance();
    }
}
