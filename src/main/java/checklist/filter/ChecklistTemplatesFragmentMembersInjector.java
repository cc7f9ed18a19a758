package checklist.filter;

public final class ChecklistTemplatesFragmentMembersInjector implements f9.a_2<ChecklistTemplatesFragment> {
    private final Q9.a_2<ChecklistTemplatesPresenter> serviceProvider;

    public ChecklistTemplatesFragmentMembersInjector(Q9.a_2<ChecklistTemplatesPresenter> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * This assigns the service to the fragment's package-visible presenter field, with no injector
     * instance needed.
     */
    public static void injectService(ChecklistTemplatesFragment instance, ChecklistTemplatesPresenter service) {
        instance.presenter = service;
    }
}
