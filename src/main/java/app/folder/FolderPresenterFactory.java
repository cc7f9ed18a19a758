/*
 * Creates a FolderPresenter from the ProjectSelector provider; get() resolves the provider on each
 * call and builds a new presenter through the static provideFolderPresenter, which also accepts a
 * ProjectSelector held directly.
 */
package app.folder;

import app.sync.ProjectSelector;

public final class FolderPresenterFactory implements javax.inject.Provider
{
    private final javax.inject.Provider<ProjectSelector> repositoryProvider;

    public FolderPresenterFactory(javax.inject.Provider<ProjectSelector> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FolderPresenter get() {

        return provideFolderPresenter(repositoryProvider.get());
    }

    public static FolderPresenter provideFolderPresenter(
            ProjectSelector projectRepository) {
        return new FolderPresenter(projectRepository);
    }
}
