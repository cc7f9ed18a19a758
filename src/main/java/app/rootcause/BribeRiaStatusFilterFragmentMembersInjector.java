package app.rootcause;

/**
 * Writes the fragment's presenter field directly, so that field must stay visible to this package.
 */
public final class BribeRiaStatusFilterFragmentMembersInjector implements f9.a_2<BribeRiaStatusFilterFragment> {
    private final Q9.a_2<RootCauseFilterPresenter> presenterProvider;

    public BribeRiaStatusFilterFragmentMembersInjector(Q9.a_2<RootCauseFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Must run before the fragment calls getPresenter, or the filter screen gets a null presenter.
     */
    public static void injectPresenter(BribeRiaStatusFilterFragment instance, RootCauseFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
