package app.photos;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

public final class PhotoSourcePresenterFactory implements Provider<PhotoSourcePresenter> {
    private final Provider<PermissionResultSubject> permissionSourceProvider;
    private final Provider<ActivityResultSubject> attachmentSourceProvider;

    public PhotoSourcePresenterFactory(Provider<PermissionResultSubject> permissionSourceProvider, Provider<ActivityResultSubject> attachmentSourceProvider) {
        this.permissionSourceProvider = permissionSourceProvider;
        this.attachmentSourceProvider = attachmentSourceProvider;
    }

    public static PhotoSourcePresenterFactory create(Provider<PermissionResultSubject> permissionSourceProvider, Provider<ActivityResultSubject> attachmentSourceProvider) {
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
