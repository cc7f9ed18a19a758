/*
 * Dagger members injector that fills the fragment's package-private presenter field. injectMembers
 * reads presenterProvider once per call and delegates to the static injectPresenter, which can
 * also be called directly with a presenter already in hand.
 */
package app.rootcause;

public final class BribeRiaStatusFilterFragmentMembersInjector implements dagger.MembersInjector<BribeRiaStatusFilterFragment> {
    private final javax.inject.Provider<RootCauseFilterPresenter> presenterProvider;

    public BribeRiaStatusFilterFragmentMembersInjector(javax.inject.Provider<RootCauseFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BribeRiaStatusFilterFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BribeRiaStatusFilterFragment instance, RootCauseFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
