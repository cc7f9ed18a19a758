package app.lbs.browse;

public final class LbsBrowseFragmentMembersInjector
        implements f9.a_2<LbsBrowseFragment> {
    private final Q9.a_2<LbsBrowsePresenter> presenterProvider;

    public LbsBrowseFragmentMembersInjector(
            Q9.a_2<LbsBrowsePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets the package-private presenter field that onCreateView and the other methods use without
     * a null check.
     */
    public static void injectPresenter(
            LbsBrowseFragment instance, LbsBrowsePresenter presenter) {
        instance.presenter = presenter;
    }
}
