package app.photos;

import app.sync.ChecklistRepository;

import Q9.a_2;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * A factory that creates new {@link ChecklistPhotoPresenter} instances
 */
public final class ChecklistPhotoPresenterFactory implements a_2<ChecklistPhotoPresenter> {

    private final a_2<PhotoSelectedSubject> subjectProvider;

    private final a_2<AttachmentRepository> adapterProvider;

    private final a_2<ChecklistRepository> repositoryProvider;

    public ChecklistPhotoPresenterFactory(
            a_2<PhotoSelectedSubject> subjectProvider,
            a_2<AttachmentRepository> adapterProvider,
            a_2<ChecklistRepository> repositoryProvider) {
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
            a_2<PhotoSelectedSubject> subjectProvider,
            a_2<AttachmentRepository> adapterProvider,
            a_2<ChecklistRepository> repositoryProvider) {
        return new ChecklistPhotoPresenterFactory(subjectProvider, adapterProvider, repositoryProvider);
    }

    public static ChecklistPhotoPresenter provideChecklistPhotoPresenter(
            PhotoSelectedSubject subject,
            AttachmentRepository adapter,
            ChecklistRepository repository) {
        return new ChecklistPhotoPresenter(subject, adapter, repository);
    }
}
