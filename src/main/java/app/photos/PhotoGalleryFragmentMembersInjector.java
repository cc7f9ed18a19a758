package app.photos;

import f9.a_2;

public final class PhotoGalleryFragmentMembersInjector implements a_2<PhotoGalleryFragment> {
    private final Q9.a_2<IssueGalleryPresenter> presenterProvider;

    public PhotoGalleryFragmentMembersInjector(Q9.a_2<IssueGalleryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the package-private field directly, so it must run before onCreateView reads
     * presenter.
     */
    public static void injectPresenter(PhotoGalleryFragment instance, IssueGalleryPresenter presenter) {
        instance.presenter = presenter;
    }
}
