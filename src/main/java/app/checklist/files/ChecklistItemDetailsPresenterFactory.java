/*
 * Provider that builds a new ChecklistItemDetailsPresenter on each get() call. It holds one
 * provider per constructor dependency, pulls one instance from each on every call, and hands them
 * to the static newInstance, which calls the constructor in the same order. create is a static
 * alternative to the constructor with identical parameters.
 */
package app.checklist.files;

import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.MileLioStore;
import app.util.DateUtils;

import javax.inject.Provider;

import R.LocaleProvider;

public final class ChecklistItemDetailsPresenterFactory implements Provider {
  private final Provider<MileLioStore> managerProvider;

  /**
   * Supplies the instance the presenter stores as dateFormatter.
   */
  private final Provider<DateUtils> formatterProvider;

  /**
   * Supplies the instance the presenter stores as locationFormatter.
   */
  private final Provider<LbsLocationList> lbsHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ChecklistItemDetailsPresenterFactory(
      Provider<MileLioStore> managerProvider,
      Provider<DateUtils> formatterProvider,
      Provider<LbsLocationList> lbsHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.formatterProvider = formatterProvider;
    this.lbsHelperProvider = lbsHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static ChecklistItemDetailsPresenterFactory create(
      Provider<MileLioStore> managerProvider,
      Provider<DateUtils> formatterProvider,
      Provider<LbsLocationList> lbsHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Equivalent to calling the constructor; nothing is cached or shared between factories.
    return new ChecklistItemDetailsPresenterFactory(managerProvider, formatterProvider, lbsHelperProvider, connectivityMonitorProvider, localeProviderProvider, settingsRepositoryProvider);
  }

  public static ChecklistItemDetailsPresenter newInstance(
      MileLioStore manager,
      DateUtils formatter,
      LbsLocationList lbsHelper,
      ConnectivityMonitor connectivityMonitor,
      LocaleProvider localeProvider,
      SettingsRepository settingsRepository) {
    // Arguments follow the presenter's constructor order, with connectivityMonitor before
    // localeProvider; all six types differ, so a swapped pair would not compile.
    return new ChecklistItemDetailsPresenter(manager, formatter, lbsHelper, connectivityMonitor, localeProvider, settingsRepository);
  }

  @Override
  public ChecklistItemDetailsPresenter get() {
    // Each call asks every provider anew, so whether two presenters share a dependency depends on
    // how that provider is bound.
    return newInstance(managerProvider.get(), formatterProvider.get(), lbsHelperProvider.get(), connectivityMonitorProvider.get(), localeProviderProvider.get(), settingsRepositoryProvider.get());
  }
}
