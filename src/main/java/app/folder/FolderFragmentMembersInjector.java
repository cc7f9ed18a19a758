package app.folder;

import app.ui.base.FragmentPresenter;

public final class FolderFragmentMembersInjector implements f9.a_2<FolderFragment>
{
    private final Q9.a_2<FragmentPresenter> presenterProvider;

    private final Q9.a_2<FolderPresenter> folderPresenterProvider;

    public FolderFragmentMembersInjector(Q9.a_2<FragmentPresenter> presenterProvider,
                                         Q9.a_2<FolderPresenter> folderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.folderPresenterProvider = folderPresenterProvider;
    }

    /**
     * Assigns the package-private FolderPresenter field. It is static, so it needs no injector
     * instance.
     */
    public static void injectPresenter(FolderFragment instance, FolderPresenter presenter) {
        instance.presenter = presenter;
    }
}
