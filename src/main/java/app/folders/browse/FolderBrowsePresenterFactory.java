/*
 * Provider that builds a FolderBrowsePresenter from a ProjectSelector and a FolderSelector. Each
 * get call fetches both dependencies from their providers again and passes them to newInstance, so
 * what is shared depends on those providers' scopes. The static create and newInstance methods let
 * generated code build the factory or the presenter directly.
 */
package app.folders.browse;

import app.sync.ProjectSelector;

import javax.inject.Provider;

import app.selection.FolderSelector;

public final class FolderBrowsePresenterFactory implements Provider<FolderBrowsePresenter> {
  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<FolderSelector> folderSelectorProvider;

  public FolderBrowsePresenterFactory(Provider<ProjectSelector> projectSelectorProvider,
      Provider<FolderSelector> folderSelectorProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.folderSelectorProvider = folderSelectorProvider;
  }

  @Override
  public FolderBrowsePresenter get() {
    // Fetches both dependencies on every call rather than caching them.
    return newInstance(projectSelectorProvider.get(), folderSelectorProvider.get());
  }

  public static FolderBrowsePresenterFactory create(
      Provider<ProjectSelector> projectSelectorProvider,
      Provider<FolderSelector> folderSelectorProvider) {
    return new FolderBrowsePresenterFactory(projectSelectorProvider, folderSelectorProvider);
  }

  public static FolderBrowsePresenter newInstance(ProjectSelector projectSelector,
      FolderSelector folderSelector) {
    return new FolderBrowsePresenter(projectSelector, folderSelector);
  }
}
