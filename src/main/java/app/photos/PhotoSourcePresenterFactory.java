/*
 * Provider that builds a new PhotoSourcePresenter on every get call, taking a permission-result
 * subject and an activity-result subject from their providers each time. Whether different
 * presenters share those subjects depends on what the providers return. create wraps the two
 * providers, and newInstance builds a presenter straight from instances.
 */
package app.photos;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

public final class PhotoSourcePresenterFactory implements Provider<PhotoSourcePresenter> {
    private final Provider<PermissionResultSubject> permissionResultSubjectProvider;
    private final Provider<ActivityResultSubject> activityResultSubjectProvider;

    public PhotoSourcePresenterFactory(Provider<PermissionResultSubject> permissionResultSubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider) {
        this.permissionResultSubjectProvider = permissionResultSubjectProvider;
        this.activityResultSubjectProvider = activityResultSubjectProvider;
    }

    public static PhotoSourcePresenterFactory create(Provider<PermissionResultSubject> permissionResultSubjectProvider, Provider<ActivityResultSubject> activityResultSubjectProvider) {
        return new PhotoSourcePresenterFactory(permissionResultSubjectProvider, activityResultSubjectProvider);
    }

    public static PhotoSourcePresenter newInstance(PermissionResultSubject permissionResultSubject, ActivityResultSubject activityResultSubject) {
        return new PhotoSourcePresenter(permissionResultSubject, activityResultSubject);
    }

    @Override
    public PhotoSourcePresenter get() {
        return newInstance(this.permissionResultSubjectProvider.get(), this.activityResultSubjectProvider.get());
    }
}
