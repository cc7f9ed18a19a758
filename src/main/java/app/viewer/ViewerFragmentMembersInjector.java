package app.viewer;

import app.fileopen.FileOpener;

import welvatec.RfiScreenNavigator;

public final class ViewerFragmentMembersInjector implements dagger.MembersInjector<ViewerFragment> {
  private final javax.inject.Provider<ViewerPresenter> presenterProvider;

  private final javax.inject.Provider<FileOpener> navigatorProvider;

  private final javax.inject.Provider<RfiScreenNavigator> helperProvider;

  public ViewerFragmentMembersInjector(
      javax.inject.Provider<ViewerPresenter> presenterProvider,
      javax.inject.Provider<FileOpener> navigatorProvider,
      javax.inject.Provider<RfiScreenNavigator> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(ViewerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * These static setters write the fragment's package-private fields directly. The fields must
   * stay non-private and in this package.
   */
  public static void injectPresenter(ViewerFragment instance, ViewerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(ViewerFragment instance, FileOpener fileNavigator) {
    instance.fileNavigator = fileNavigator;
  }

  public static void injectHelper(ViewerFragment instance, RfiScreenNavigator rfiNavigator) {
    instance.rfiNavigator = rfiNavigator;
  }
}
