package issue.rootcause;

public final class RootCauseListFragment_MembersInjector implements f9.a_2<RootCauseListFragment> {
    private final Q9.a_2<RootCausePresenter> presenterProvider;

    public RootCauseListFragment_MembersInjector(Q9.a_2<RootCausePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the field directly, so presenter must stay non-private and in this package.
     */
    public static void injectPresenter(RootCauseListFragment rootCauseListFragment, RootCausePresenter rootCausePresenter) {
        rootCauseListFragment.presenter = rootCausePresenter;
    }
}
