package app.photos;

import f9.a_2;

public final class PhotoAttachmentFragmentMembersInjector implements a_2<PhotoAttachmentFragment> {
    private final Q9.a_2<PhotoPresenterSelector> presenterSelectorProvider;

    public PhotoAttachmentFragmentMembersInjector(Q9.a_2<PhotoPresenterSelector> presenterSelectorProvider) {
        this.presenterSelectorProvider = presenterSelectorProvider;
    }

    public static void injectPresenterSelector(PhotoAttachmentFragment instance, PhotoPresenterSelector presenterSelector) {
        instance.presenterSelector = presenterSelector;
    }
}
