package app.viewer;

import app.fileopen.FileOpener;

import welvatec.RfiScreenNavigator;

public final class ViewerFragmentMembersInjector implements f9.a_2<ViewerFragment> {
  private final Q9.a_2<ViewerPresenter> presenterProvider;

  private final Q9.a_2<FileOpener> navigatorProvider;

  private final Q9.a_2<RfiScreenNavigator> helperProvider;

  public ViewerFragmentMembersInjector(
      Q9.a_2<ViewerPresenter> presenterProvider,
      Q9.a_2<FileOpener> navigatorProvider,
      Q9.a_2<RfiScreenNavigator> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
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
