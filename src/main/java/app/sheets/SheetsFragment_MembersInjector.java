/*
 * Dagger member injector that sets SheetsFragment.presenter from a provider, asking it for a value
 * on each injectMembers call; injectPresenter assigns an already obtained presenter directly.
 */
package app.sheets;

import dagger.MembersInjector;

public final class SheetsFragment_MembersInjector implements MembersInjector<SheetsFragment> {
  private final javax.inject.Provider<SheetsPresenter> presenterProvider;

  public SheetsFragment_MembersInjector(javax.inject.Provider<SheetsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SheetsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SheetsFragment instance,
      SheetsPresenter presenter) {
    instance.presenter = presenter;
  }
}
