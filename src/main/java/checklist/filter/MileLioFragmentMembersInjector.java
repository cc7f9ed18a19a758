package checklist.filter;

public final class MileLioFragmentMembersInjector implements f9.a_2<MileLioFragment> {
    private final Q9.a_2<ChecklistFilterPresenter> presenterProvider;

    public MileLioFragmentMembersInjector(Q9.a_2<ChecklistFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * This writes the package-visible presenter field directly and is static, so no injector
     * instance is needed.
     */
    public static void injectPresenter(MileLioFragment instance, ChecklistFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
