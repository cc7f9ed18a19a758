/*
 * Provider that builds a new IssueStatusAdapter on every get() call; the factory itself is a
 * lazily created singleton kept in a nested holder class.
 */
package app.issues.status2;

import javax.inject.Provider;

public final class IssueStatusPresenter_Factory implements Provider<IssueStatusAdapter> {
    public static IssueStatusPresenter_Factory getInstance() {
        return IssueStatusPresenter_Factory.SingletonHolder.getInstance();
    }

    public static IssueStatusAdapter create() {
        return new IssueStatusAdapter();
    }

    @Override
    public IssueStatusAdapter get() {
        return create();
    }

    private static final class SingletonHolder {
        /**
         * INSTANCE is created when SingletonHolder is first initialized, which happens on the
         * first getInstance call.
         */
        private static final IssueStatusPresenter_Factory INSTANCE = new IssueStatusPresenter_Factory();

        static IssueStatusPresenter_Factory getInstance() {
            return INSTANCE;
        }
    }
}
