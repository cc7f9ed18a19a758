package app.folder2;

import f9.a_2;

public final class FolderFragmentMembersInjector implements a_2<FolderFragment> {
    private final Q9.a_2<FolderPresenter> presenterProvider;

    public FolderFragmentMembersInjector(Q9.a_2<FolderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets the package-private field that getPresenter returns.
     */
    public static void injectPresenter(FolderFragment instance, FolderPresenter presenter) {
        instance.presenter = presenter;
    }
}
