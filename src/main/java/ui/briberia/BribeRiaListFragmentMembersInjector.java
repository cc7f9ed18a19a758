package ui.briberia;

import f9.a_2;

public final class BribeRiaListFragmentMembersInjector
    implements a_2<BribeRiaListFragment> {
  private final Q9.a_2<BribeRiaPresenter> presenterProvider;

  public BribeRiaListFragmentMembersInjector(Q9.a_2<BribeRiaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private field directly, so this class must stay in ui.briberia.
   * presenterProvider is not read here.
   */
  public static void injectPresenter(BribeRiaListFragment instance,
      BribeRiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
