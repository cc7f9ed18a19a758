/*
 * Dagger members injector for FolderBrowseFragment: injectMembers takes a presenter from its
 * provider on each call and writes it straight into the fragment's package-private field. The
 * BasePresenterFactory provider is stored, but injectMembers does not use it.
 */
package app.folders.browse;

import app.base.BasePresenterFactory;

public final class FolderBrowseFragmentInjector implements dagger.MembersInjector<FolderBrowseFragment> {
  private final javax.inject.Provider<BasePresenterFactory> basePresenterFactoryProvider;

  private final javax.inject.Provider<FolderBrowsePresenter> presenterProvider;

  public FolderBrowseFragmentInjector(javax.inject.Provider<BasePresenterFactory> basePresenterFactoryProvider,
      javax.inject.Provider<FolderBrowsePresenter> presenterProvider) {
    this.basePresenterFactoryProvider = basePresenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FolderBrowseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FolderBrowseFragment instance,
      FolderBrowsePresenter presenter) {
    instance.presenter = presenter;
  }
}
