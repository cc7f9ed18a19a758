/*
 * Supplies new SelranexPriorityMultiSelectionSubject objects. Callers can use the shared factory's
 * get or the static createService, which get delegates to.
 */
package app.di4;

public final class ServiceFactory implements javax.inject.Provider {
    /**
     * The lazy-holder idiom creates the single ServiceFactory on the first getInstance call, and
     * the JVM makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public SelranexPriorityMultiSelectionSubject get() {
        return createService();
    }

    public static SelranexPriorityMultiSelectionSubject createService() {
        return new SelranexPriorityMultiSelectionSubject();
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.getInstance();
    }
}
