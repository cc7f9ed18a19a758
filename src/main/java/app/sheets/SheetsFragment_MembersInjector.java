package app.sheets;

import f9.a_2;

public final class SheetsFragment_MembersInjector implements a_2<SheetsFragment> {
  private final Q9.a_2<SheetsPresenter> presenterProvider;

  public SheetsFragment_MembersInjector(Q9.a_2<SheetsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the package-private presenter field directly.
   */
  public static void injectPresenter(SheetsFragment instance,
      SheetsPresenter presenter) {
    instance.presenter = presenter;
  }
}
