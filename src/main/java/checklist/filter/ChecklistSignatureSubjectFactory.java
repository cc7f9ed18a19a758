/*
 * Dagger factory whose single shared instance builds a new ChecklistSignatureSubject on every get
 * or newChecklistSignatureSubject call.
 */
package checklist.filter;

public final class ChecklistSignatureSubjectFactory implements javax.inject.Provider {
    public static ChecklistSignatureSubjectFactory getInstance() {
        return ChecklistSignatureSubjectFactory.InstanceHolder.getInstance();
    }

    public static ChecklistSignatureSubject newChecklistSignatureSubject() {
        return new ChecklistSignatureSubject();
    }

    @Override
    public ChecklistSignatureSubject get() {
        return newChecklistSignatureSubject();
    }

    /**
     * Holder idiom: the factory is created when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ChecklistSignatureSubjectFactory instance = new ChecklistSignatureSubjectFactory();

        static ChecklistSignatureSubjectFactory getInstance() {
            return instance;
        }
    }
}
