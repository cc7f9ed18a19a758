/*
 * Builds ChecklistPhotoPresenter instances for dependency injection. get pulls the selected
 * subject, toggle subject and repository from the three stored providers on every call and passes
 * them to the static provideChecklistPhotoPresenter, which calls the constructor. create is a
 * static shorthand for the constructor.
 */
package app.photos;

import app.sync.ChecklistRepository;

import javax.inject.Provider;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * A factory that creates new {@link ChecklistPhotoPresenter} instances
 */
public final class ChecklistPhotoPresenterFactory implements Provider<ChecklistPhotoPresenter> {

    private final Provider<PhotoSelectedSubject> photoSelectedSubjectProvider;

    private final Provider<ToggleStateSubject> toggleStateSubjectProvider;

    private final Provider<ChecklistRepository> checklistRepositoryProvider;

    public ChecklistPhotoPresenterFactory(
            Provider<PhotoSelectedSubject> photoSelectedSubjectProvider,
            Provider<ToggleStateSubject> toggleStateSubjectProvider,
            Provider<ChecklistRepository> checklistRepositoryProvider) {
        this.photoSelectedSubjectProvider = photoSelectedSubjectProvider;
        this.toggleStateSubjectProvider = toggleStateSubjectProvider;
        this.checklistRepositoryProvider = checklistRepositoryProvider;
    }

    @Override
    public ChecklistPhotoPresenter get() {
        // Each call returns a new presenter; whether its dependencies are shared depends on what
        // the providers return.
        return provideChecklistPhotoPresenter(
                photoSelectedSubjectProvider.get(), toggleStateSubjectProvider.get(), checklistRepositoryProvider.get());
    }

    public static ChecklistPhotoPresenterFactory create(
            Provider<PhotoSelectedSubject> photoSelectedSubjectProvider,
            Provider<ToggleStateSubject> toggleStateSubjectProvider,
            Provider<ChecklistRepository> checklistRepositoryProvider) {
        return new ChecklistPhotoPresenterFactory(photoSelectedSubjectProvider, toggleStateSubjectProvider, checklistRepositoryProvider);
    }

    /**
     * The adapter parameter is the ToggleStateSubject and becomes the presenter's second
     * constructor argument.
     */
    public static ChecklistPhotoPresenter provideChecklistPhotoPresenter(
            PhotoSelectedSubject subject,
            ToggleStateSubject adapter,
            ChecklistRepository repository) {
        return new ChecklistPhotoPresenter(subject, adapter, repository);
    }
}
