/*
 * Sets a FolderFragment's presenter field to a FolderPresenter, asking folderPresenterProvider
 * once per injectMembers call. The static injectPresenter makes the same assignment with a
 * presenter supplied directly.
 */
package app.folder;

import presentation.FragmentPresenter;

public final class FolderFragmentMembersInjector implements dagger.MembersInjector<FolderFragment>
{
    private final javax.inject.Provider<FragmentPresenter> presenterProvider;

    private final javax.inject.Provider<FolderPresenter> folderPresenterProvider;

    public FolderFragmentMembersInjector(javax.inject.Provider<FragmentPresenter> presenterProvider,
                                         javax.inject.Provider<FolderPresenter> folderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.folderPresenterProvider = folderPresenterProvider;
    }

    @Override
    public void injectMembers(FolderFragment instance) {
        injectPresenter(instance, folderPresenterProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class has to stay in app.folder.
     */
    public static void injectPresenter(FolderFragment instance, FolderPresenter presenter) {
        instance.presenter = presenter;
    }
}
