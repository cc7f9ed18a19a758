package app.folders.browse;

import app.sync.ProjectDataProvider;

import Q9.a_2;

import app.selection.FolderSelector;

public final class FolderBrowsePresenterFactory implements a_2<FolderBrowsePresenter> {
  private final a_2<ProjectDataProvider> dataManagerProvider;

  private final a_2<FolderSelector> folderSelectorProvider;

  public FolderBrowsePresenterFactory(a_2<ProjectDataProvider> dataManagerProvider,
      a_2<FolderSelector> folderSelectorProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.folderSelectorProvider = folderSelectorProvider;
  }

  @Override
  public FolderBrowsePresenter get() {
    // Every get builds a new presenter from the providers' current values, and none is cached.
    return newInstance(dataManagerProvider.get(), folderSelectorProvider.get());
  }

  public static FolderBrowsePresenterFactory create(
      a_2<ProjectDataProvider> dataManagerProvider,
      a_2<FolderSelector> folderSelectorProvider) {
    return new FolderBrowsePresenterFactory(dataManagerProvider, folderSelectorProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance.
   */
  public static FolderBrowsePresenter newInstance(ProjectDataProvider dataManager,
      FolderSelector folderSelector) {
    return new FolderBrowsePresenter(dataManager, folderSelector);
  }
}
