/*
 * Sets ViewerFragment's three injected fields, the presenter, the file opener and the RFI
 * navigator, from Dagger providers. injectMembers takes one value from each provider per call, in
 * that order. Each value goes through a public static setter, so any one field can also be set on
 * its own.
 */
package app.viewer;

import app.fileopen.FileOpener;

import welvatec.RfiScreenNavigator;

public final class ViewerFragmentMembersInjector implements dagger.MembersInjector<ViewerFragment> {
  /**
   * Whether get() returns a new or a shared instance depends on the binding's scope; each
   * injection asks once.
   */
  private final javax.inject.Provider<ViewerPresenter> presenterProvider;

  private final javax.inject.Provider<FileOpener> fileNavigatorProvider;

  private final javax.inject.Provider<RfiScreenNavigator> rfiNavigatorProvider;

  public ViewerFragmentMembersInjector(
      javax.inject.Provider<ViewerPresenter> presenterProvider,
      javax.inject.Provider<FileOpener> fileNavigatorProvider,
      javax.inject.Provider<RfiScreenNavigator> rfiNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.fileNavigatorProvider = fileNavigatorProvider;
    this.rfiNavigatorProvider = rfiNavigatorProvider;
  }

  @Override
  public void injectMembers(ViewerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFileNavigator(instance, fileNavigatorProvider.get());
    injectRfiNavigator(instance, rfiNavigatorProvider.get());
  }

  public static void injectPresenter(ViewerFragment instance, ViewerPresenter presenter) {
    // Direct field writes are possible because these fields are package-private and this class is
    // in the same package.
    instance.presenter = presenter;
  }

  public static void injectFileNavigator(ViewerFragment instance, FileOpener fileNavigator) {
    instance.fileNavigator = fileNavigator;
  }

  public static void injectRfiNavigator(ViewerFragment instance, RfiScreenNavigator rfiNavigator) {
    instance.rfiNavigator = rfiNavigator;
  }
}
