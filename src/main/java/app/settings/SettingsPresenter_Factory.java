package app.settings;

import Q9.a_2;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.injection.SelectionModeSubject;
import app.prefs.SettingsRepository;
import app.units.UnitRequests;

import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

/**
 * Builds a new presenter on each get(), resolving every dependency provider at that moment.
 */
public final class SettingsPresenter_Factory implements a_2 {
  private final a_2<ViewerAnalyticsTracker> settingsProvider;

  private final a_2<SettingsRepository> settingsRepositoryProvider;

  private final a_2<UnitRequests> resultRepositoryProvider;

  private final a_2<SelectionModeSubject> selectionBusProvider;

  private final a_2<AppContextProvider> resourceProviderProvider;

  private final a_2<MeasureStateStore> measureStateProvider;

  public SettingsPresenter_Factory(a_2<ViewerAnalyticsTracker> settingsProvider,
      a_2<SettingsRepository> settingsRepositoryProvider,
      a_2<UnitRequests> resultRepositoryProvider,
      a_2<SelectionModeSubject> selectionBusProvider,
      a_2<AppContextProvider> resourceProviderProvider,
      a_2<MeasureStateStore> measureStateProvider) {
    this.settingsProvider = settingsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.selectionBusProvider = selectionBusProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.measureStateProvider = measureStateProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Argument order must match the constructor. The repository comes second, before the unit
    // requests.
    return newInstance(settingsProvider.get(), settingsRepositoryProvider.get(), resultRepositoryProvider.get(), selectionBusProvider.get(), resourceProviderProvider.get(), measureStateProvider.get());
  }

  /**
   * The presenter's constructor is package-private, so it can only be built through this
   * same-package method.
   */
  public static SettingsPresenter newInstance(ViewerAnalyticsTracker settings,
      SettingsRepository settingsRepository, UnitRequests resultRepository,
      SelectionModeSubject selectionBus, AppContextProvider resourceProvider,
      MeasureStateStore measureState) {
    return new SettingsPresenter(settings, settingsRepository, resultRepository, selectionBus, resourceProvider, measureState);
  }
}
