package ui.briberia;

import dagger.MembersInjector;

public final class BribeRiaListFragmentMembersInjector
    implements MembersInjector<BribeRiaListFragment> {
  private final javax.inject.Provider<BribeRiaPresenter> presenterProvider;

  public BribeRiaListFragmentMembersInjector(javax.inject.Provider<BribeRiaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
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
