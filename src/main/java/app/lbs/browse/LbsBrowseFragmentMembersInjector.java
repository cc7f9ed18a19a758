/*
 * Sets the presenter field of LbsBrowseFragment, either by asking the held provider or through the
 * static helper with a given presenter. The helper can write the field because the field is
 * package-private.
 */
package app.lbs.browse;

public final class LbsBrowseFragmentMembersInjector
        implements dagger.MembersInjector<LbsBrowseFragment> {
    private final javax.inject.Provider<LbsBrowsePresenter> presenterProvider;

    public LbsBrowseFragmentMembersInjector(
            javax.inject.Provider<LbsBrowsePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LbsBrowseFragment instance) {
        // Each call takes a presenter from the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            LbsBrowseFragment instance, LbsBrowsePresenter presenter) {
        instance.presenter = presenter;
    }
}
