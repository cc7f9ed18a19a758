package checklist.filter;

public final class ChecklistFragmentMembersInjector implements f9.a_2<ChecklistFragment> {
    private final Q9.a_2<AvailableChecklistFilterPresenter> presenterProvider;

    public ChecklistFragmentMembersInjector(Q9.a_2<AvailableChecklistFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * This assigns the fragment's package-visible field without going through an injector
     * instance.
     */
    public static void injectPresenter(ChecklistFragment instance, AvailableChecklistFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
