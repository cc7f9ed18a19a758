/*
 * Assigns a DailyLogListPresenter to DailyLogFragment's package-private presenter field, taking a
 * fresh value from the provider on each injectMembers call; injectPresenter also assigns a given
 * presenter directly.
 */
package app.dailylog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DailyLogFragment_MembersInjector implements MembersInjector<DailyLogFragment> {
  private final Provider<DailyLogListPresenter> presenterProvider;

  public DailyLogFragment_MembersInjector(Provider<DailyLogListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DailyLogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DailyLogFragment instance,
      DailyLogListPresenter presenter) {
    instance.presenter = presenter;
  }
}
