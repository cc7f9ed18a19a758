package app.photos;

import app.sync.ChecklistRepository;

import javax.inject.Provider;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * A factory that creates new {@link ChecklistPhotoPresenter} instances
 */
public final class ChecklistPhotoPresenterFactory implements Provider<ChecklistPhotoPresenter> {

    private final Provider<PhotoSelectedSubject> subjectProvider;

    private final Provider<ToggleStateSubject> adapterProvider;

    private final Provider<ChecklistRepository> repositoryProvider;

    public ChecklistPhotoPresenterFactory(
            Provider<PhotoSelectedSubject> subjectProvider,
            Provider<ToggleStateSubject> adapterProvider,
            Provider<ChecklistRepository> repositoryProvider) {
        this.subjectProvider = subjectProvider;
        this.adapterProvider = adapterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChecklistPhotoPresenter get() {
        // Each call builds a new presenter and reads all three providers at that moment, so no
        // instance is shared between calls.
        return provideChecklistPhotoPresenter(
                subjectProvider.get(), adapterProvider.get(), repositoryProvider.get());
    }

    /**
     * Builds a factory around the given providers. provideChecklistPhotoPresenter is what get()
     * delegates to, and callers may use it directly.
     */
    public static ChecklistPhotoPresenterFactory create(
            Provider<PhotoSelectedSubject> subjectProvider,
            Provider<ToggleStateSubject> adapterProvider,
            Provider<ChecklistRepository> repositoryProvider) {
        return new ChecklistPhotoPresenterFactory(subjectProvider, adapterProvider, repositoryProvider);
    }

    public static ChecklistPhotoPresenter provideChecklistPhotoPresenter(
            PhotoSelectedSubject subject,
            ToggleStateSubject adapter,
            ChecklistRepository repository) {
        return new ChecklistPhotoPresenter(subject, adapter, repository);
    }
}
