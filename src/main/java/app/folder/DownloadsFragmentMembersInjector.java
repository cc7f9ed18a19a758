package app.folder;

public final class DownloadsFragmentMembersInjector implements f9.a_2<DownloadsFragment>
{
    private final Q9.a_2<DownloadsPresenter> presenterProvider;

    public DownloadsFragmentMembersInjector(Q9.a_2<DownloadsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Assigns the package-private presenter field directly. It is static, so no injector instance
     * is needed.
     */
    public static void injectPresenter(DownloadsFragment instance, DownloadsPresenter presenter) {
        instance.presenter = presenter;
    }
}
