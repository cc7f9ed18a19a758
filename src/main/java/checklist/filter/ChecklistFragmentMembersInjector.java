/*
 * Dagger members injector that sets ChecklistFragment.presenter to a presenter taken from its
 * provider, asking the provider once per injectMembers call.
 */
package checklist.filter;

public final class ChecklistFragmentMembersInjector implements dagger.MembersInjector<ChecklistFragment> {
    private final javax.inject.Provider<AvailableChecklistFilterPresenter> presenterProvider;

    public ChecklistFragmentMembersInjector(javax.inject.Provider<AvailableChecklistFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChecklistFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a presenter can be assigned without an injector instance.
     */
    public static void injectPresenter(ChecklistFragment instance, AvailableChecklistFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
