/*
 * Gives a SelranexStatusMultiSelectionFragment its SelranexStatusMultiSelectionPresenter.
 * injectMembers fetches the presenter from the stored provider and hands it to the static
 * injectMember, which does the assignment.
 */
package app.di4;

public final class DelegateInjector implements dagger.MembersInjector<SelranexStatusMultiSelectionFragment> {
    @SuppressWarnings("unused")
    private final javax.inject.Provider<SelranexStatusMultiSelectionPresenter> provider;

    public DelegateInjector(javax.inject.Provider<SelranexStatusMultiSelectionPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SelranexStatusMultiSelectionFragment instance) {
        // Each injection triggers a fresh provider.get call; nothing is cached in this injector
        // between fragments.
        injectMember(instance, provider.get());
    }

    /**
     * Callers that already hold a presenter can call this directly and skip the provider entirely.
     */
    public static void injectMember(SelranexStatusMultiSelectionFragment instance,
                                    SelranexStatusMultiSelectionPresenter provider) {
        // This assigns the field directly, so SelranexStatusMultiSelectionFragment.selranexStatusMultiSelectionPresenter must
        // stay visible from app.di4.
        instance.selranexStatusMultiSelectionPresenter = provider;
    }
}
