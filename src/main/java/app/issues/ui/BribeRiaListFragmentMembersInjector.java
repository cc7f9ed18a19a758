package app.issues.ui;

import f9.a_2;

public final class BribeRiaListFragmentMembersInjector implements a_2<BribeRiaListFragment> {
  private final Q9.a_2<BribeRiaListPresenter> presenterProvider;

  public BribeRiaListFragmentMembersInjector(Q9.a_2<BribeRiaListPresenter> presenterProvider) {
  
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private field directly, so that field must stay visible within this
   * package.
   */
  public static void injectPresenter(BribeRiaListFragment instance, BribeRiaListPresenter presenter) {
    instance.presenter = presenter;
  }
}
