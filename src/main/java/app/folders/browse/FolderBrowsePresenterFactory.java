package app.folders.browse;

import app.sync.ProjectSelector;

import javax.inject.Provider;

import app.selection.FolderSelector;

public final class FolderBrowsePresenterFactory implements Provider<FolderBrowsePresenter> {
  private final Provider<ProjectSelector> dataManagerProvider;

  private final Provider<FolderSelector> folderSelectorProvider;

  public FolderBrowsePresenterFactory(Provider<ProjectSelector> dataManagerProvider,
      Provider<FolderSelector> folderSelectorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.folderSelectorProvider = folderSelectorProvider;
  }

  @Override
  public FolderBrowsePresenter get() {
    // Every get builds a new presenter from the providers' current values, and none is cached.
    return newInstance(dataManagerProvider.get(), folderSelectorProvider.get());
  }

  public static FolderBrowsePresenterFactory create(
      Provider<ProjectSelector> dataManagerProvider,
      Provider<FolderSelector> folderSelectorProvider) {
    return new FolderBrowsePresenterFactory(dataManagerProvider, folderSelectorProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance.
   */
  public static FolderBrowsePresenter newInstance(ProjectSelector dataManager,
      FolderSelector folderSelector) {
    return new FolderBrowsePresenter(dataManager, folderSelector);
  }
}
