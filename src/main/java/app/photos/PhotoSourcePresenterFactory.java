package app.photos;

import Q9.a_2;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

public final class PhotoSourcePresenterFactory implements a_2<PhotoSourcePresenter> {
    private final a_2<PermissionResultSubject> permissionSourceProvider;
    private final a_2<ActivityResultSubject> attachmentSourceProvider;

    public PhotoSourcePresenterFactory(a_2<PermissionResultSubject> permissionSourceProvider, a_2<ActivityResultSubject> attachmentSourceProvider) {
        this.permissionSourceProvider = permissionSourceProvider;
        this.attachmentSourceProvider = attachmentSourceProvider;
    }

    public static PhotoSourcePresenterFactory create(a_2<PermissionResultSubject> permissionSourceProvider, a_2<ActivityResultSubject> attachmentSourceProvider) {
        return new PhotoSourcePresenterFactory(permissionSourceProvider, attachmentSourceProvider);
    }

    public static PhotoSourcePresenter newInstance(PermissionResultSubject permissionSource, ActivityResultSubject attachmentSource) {
        return new PhotoSourcePresenter(permissionSource, attachmentSource);
    }

    @Override
    public PhotoSourcePresenter get() {
        return newInstance(this.permissionSourceProvider.get(), this.attachmentSourceProvider.get());
    }
}
