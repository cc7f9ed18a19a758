package app.folder;

import app.sync.ProjectSelector;

public final class FolderPresenterFactory implements Q9.a_2
{
    private final Q9.a_2<ProjectSelector> repositoryProvider;

    public FolderPresenterFactory(Q9.a_2<ProjectSelector> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FolderPresenter get() {

        // Resolves the project selector on every call and returns a new FolderPresenter each time.
        return provideFolderPresenter(repositoryProvider.get());
    }

    public static FolderPresenter provideFolderPresenter(
            ProjectSelector projectRepository) {
        return new FolderPresenter(projectRepository);
    }
}
