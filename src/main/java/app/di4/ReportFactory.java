/*
 * Supplies SelranexSpecMultiSelectionSubject objects through a single ReportFactory that is
 * created lazily. get delegates to the static createReport, so a subject obtained either way is a
 * new object.
 */
package app.di4;

public final class ReportFactory implements javax.inject.Provider {
    /**
     * The holder class is initialized only on the first getInstance call, so INSTANCE is built
     * once and on demand, with the JVM's class-initialization guarantee covering concurrent first
     * calls.
     */
    private static final class SingletonHolder {
        private static final ReportFactory INSTANCE = new ReportFactory();

        static ReportFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public SelranexSpecMultiSelectionSubject get() {
        return createReport();
    }

    /**
     * A new SelranexSpecMultiSelectionSubject is built on each call. Nothing is cached.
     */
    public static SelranexSpecMultiSelectionSubject createReport() {
        return new SelranexSpecMultiSelectionSubject();
    }

    public static ReportFactory getInstance() {
        return SingletonHolder.getInstance();
    }
}
