/*
 * Dagger members injector for RootCauseListFragment: injectMembers takes one RootCausePresenter
 * from the provider, and injectPresenter stores it in the fragment's package-private presenter
 * field.
 */
package issue.rootcause;

public final class RootCauseListFragment_MembersInjector implements dagger.MembersInjector<RootCauseListFragment> {
    private final javax.inject.Provider<RootCausePresenter> presenterProvider;

    public RootCauseListFragment_MembersInjector(javax.inject.Provider<RootCausePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RootCauseListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RootCauseListFragment rootCauseListFragment, RootCausePresenter rootCausePresenter) {
        rootCauseListFragment.presenter = rootCausePresenter;
    }
}
