/*
 * Sets FolderFragment.presenter from a provider, taking one presenter per injectMembers call. The
 * static injectPresenter writes the package-private field directly, so it only compiles from
 * within the fragment's package.
 */
package app.folder2;

import dagger.MembersInjector;

public final class FolderFragmentMembersInjector implements MembersInjector<FolderFragment> {
    private final javax.inject.Provider<FolderPresenter> presenterProvider;

    public FolderFragmentMembersInjector(javax.inject.Provider<FolderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FolderFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FolderFragment instance, FolderPresenter presenter) {
        instance.presenter = presenter;
    }
}
