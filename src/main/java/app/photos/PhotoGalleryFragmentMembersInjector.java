/*
 * Fills PhotoGalleryFragment's package-private presenter field: injectMembers takes a presenter
 * from the provider on each call, and the static injectPresenter writes the field directly.
 */
package app.photos;

import dagger.MembersInjector;

public final class PhotoGalleryFragmentMembersInjector implements MembersInjector<PhotoGalleryFragment> {
    private final javax.inject.Provider<IssueGalleryPresenter> presenterProvider;

    public PhotoGalleryFragmentMembersInjector(javax.inject.Provider<IssueGalleryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PhotoGalleryFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PhotoGalleryFragment instance, IssueGalleryPresenter presenter) {
        instance.presenter = presenter;
    }
}
