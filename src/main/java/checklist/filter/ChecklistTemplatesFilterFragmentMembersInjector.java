package checklist.filter;

public final class ChecklistTemplatesFilterFragmentMembersInjector implements f9.a_2<ChecklistTemplatesFilterFragment> {
    private final Q9.a_2<ChecklistTemplatesFilterPresenter> presenterProvider;

    public ChecklistTemplatesFilterFragmentMembersInjector(Q9.a_2<ChecklistTemplatesFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * This is static, so the presenter can be assigned without an injector instance. It writes the
     * fragment's package-visible field directly.
     */
    public static void injectPresenter(ChecklistTemplatesFilterFragment instance, ChecklistTemplatesFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
