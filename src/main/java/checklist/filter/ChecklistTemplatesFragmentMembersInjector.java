/*
 * Dagger members injector that takes a ChecklistTemplatesPresenter from its provider and stores it
 * in ChecklistTemplatesFragment through injectService.
 */
package checklist.filter;

public final class ChecklistTemplatesFragmentMembersInjector implements dagger.MembersInjector<ChecklistTemplatesFragment> {
    private final javax.inject.Provider<ChecklistTemplatesPresenter> serviceProvider;

    public ChecklistTemplatesFragmentMembersInjector(javax.inject.Provider<ChecklistTemplatesPresenter> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(ChecklistTemplatesFragment instance) {
        // The provider is asked anew on each call, so whether fragments share one presenter
        // depends on how that provider is scoped.
        injectService(instance, serviceProvider.get());
    }

    /**
     * This assigns the service to the fragment's _presenter field, with no injector
     * instance needed.
     */
    public static void injectService(ChecklistTemplatesFragment instance, ChecklistTemplatesPresenter service) {
        instance._presenter = service;
    }
}
