package checklist.filter;

public final class ChecklistTemplatesFilterFragmentMembersInjector implements dagger.MembersInjector<ChecklistTemplatesFilterFragment> {
    private final javax.inject.Provider<ChecklistTemplatesFilterPresenter> presenterProvider;

    public ChecklistTemplatesFilterFragmentMembersInjector(javax.inject.Provider<ChecklistTemplatesFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChecklistTemplatesFilterFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static, so the presenter can be assigned without an injector instance. It writes the
     * fragment's checklistTemplatesFilterSelectionPresenter field directly.
     */
    public static void injectPresenter(ChecklistTemplatesFilterFragment instance, ChecklistTemplatesFilterPresenter presenter) {
        instance.checklistTemplatesFilterSelectionPresenter = presenter;
    }
}
