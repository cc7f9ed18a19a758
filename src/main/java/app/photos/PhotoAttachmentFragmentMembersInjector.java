/*
 * Dagger members injector that sets the fragment's package-private presenterSelector from a
 * provider each time injectMembers runs; the static method sets that field directly from a given
 * instance.
 */
package app.photos;

import dagger.MembersInjector;

public final class PhotoAttachmentFragmentMembersInjector implements MembersInjector<PhotoAttachmentFragment> {
    private final javax.inject.Provider<PhotoPresenterSelector> presenterSelectorProvider;

    public PhotoAttachmentFragmentMembersInjector(javax.inject.Provider<PhotoPresenterSelector> presenterSelectorProvider) {
        this.presenterSelectorProvider = presenterSelectorProvider;
    }

    @Override
    public void injectMembers(PhotoAttachmentFragment instance) {
        injectPresenterSelector(instance, presenterSelectorProvider.get());
    }

    public static void injectPresenterSelector(PhotoAttachmentFragment instance, PhotoPresenterSelector presenterSelector) {
        instance.presenterSelector = presenterSelector;
    }
}
