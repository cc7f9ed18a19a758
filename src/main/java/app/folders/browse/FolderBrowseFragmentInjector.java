package app.folders.browse;

import app.base.BasePresenterFactory;

public final class FolderBrowseFragmentInjector implements f9.a_2<FolderBrowseFragment> {
  private final Q9.a_2<BasePresenterFactory> basePresenterProvider;

  private final Q9.a_2<FolderBrowsePresenter> presenterProvider;

  public FolderBrowseFragmentInjector(Q9.a_2<BasePresenterFactory> basePresenterProvider,
      Q9.a_2<FolderBrowsePresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private presenter field, which must be set before onCreate calls attachView
   * on it.
   */
  public static void injectPresenter(FolderBrowseFragment instance,
      FolderBrowsePresenter presenter) {
    instance.presenter = presenter;
  }
}
