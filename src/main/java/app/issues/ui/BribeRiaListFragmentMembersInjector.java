/*
 * Injects the presenter field of BribeRiaListFragment: injectMembers takes one presenter from the
 * provider and writes it into the instance's package-private field through injectPresenter.
 */
package app.issues.ui;

import dagger.MembersInjector;

public final class BribeRiaListFragmentMembersInjector implements MembersInjector<BribeRiaListFragment> {
  private final javax.inject.Provider<BribeRiaListPresenter> presenterProvider;

  public BribeRiaListFragmentMembersInjector(javax.inject.Provider<BribeRiaListPresenter> presenterProvider) {
  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BribeRiaListFragment instance, BribeRiaListPresenter presenter) {
    // Overwrites any presenter already set.
    instance.presenter = presenter;
  }
}
