/*
 * Sets a DownloadsFragment's presenter field; injectMembers asks the provider once per call, and
 * the static injectPresenter makes the same assignment with a presenter supplied directly.
 */
package app.folder;

public final class DownloadsFragmentMembersInjector implements dagger.MembersInjector<DownloadsFragment>
{
    private final javax.inject.Provider<DownloadsPresenter> presenterProvider;

    public DownloadsFragmentMembersInjector(javax.inject.Provider<DownloadsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DownloadsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DownloadsFragment instance, DownloadsPresenter presenter) {
        instance.presenter = presenter;
    }
}
