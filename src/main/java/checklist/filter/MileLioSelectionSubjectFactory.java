/*
 * Dagger factory reached through a lazily created shared instance; every get or
 * newMileLioSelectionSubject call builds a new MileLioSelectionSubject.
 */
package checklist.filter;

public final class MileLioSelectionSubjectFactory implements javax.inject.Provider {
    public static MileLioSelectionSubjectFactory getInstance() {
        return MileLioSelectionSubjectFactory.InstanceHolder.getInstance();
    }

    public static MileLioSelectionSubject newMileLioSelectionSubject() {
        return new MileLioSelectionSubject();
    }

    @Override
    public MileLioSelectionSubject get() {
        // Nothing is cached, so two callers of get receive two separate subject instances.
        return newMileLioSelectionSubject();
    }

    private static final class InstanceHolder {
        private static final MileLioSelectionSubjectFactory instance = new MileLioSelectionSubjectFactory();

        static MileLioSelectionSubjectFactory getInstance() {
            return instance;
        }
    }
}
