/*
 * Dagger members injector for ChecklistListFragment: injectMembers takes a presenter from its
 * provider and writes it into the package-visible presenter field through the static
 * injectPresenter.
 */
package app.checklist2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChecklistListFragmentMembersInjector implements MembersInjector<ChecklistListFragment> {
  private final Provider<ChecklistListPresenter> presenterProvider;

  public ChecklistListFragmentMembersInjector(Provider<ChecklistListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChecklistListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChecklistListFragment _instance, ChecklistListPresenter presenter) {
    _instance.presenter = presenter;
  }
}
