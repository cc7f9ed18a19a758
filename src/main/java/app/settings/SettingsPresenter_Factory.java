/*
 * Builds SettingsPresenter from six javax.inject Providers, one per constructor argument. Each
 * get() call takes one value from every provider, in constructor order, and returns a new
 * presenter, so any sharing of those values depends on the providers themselves. newInstance lets
 * callers pass the values directly, and it is the only path into the package-private constructor
 * from outside the package.
 */
package app.settings;

import javax.inject.Provider;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.injection.SelectionModeSubject;
import app.prefs.SettingsRepository;
import units.UnitRequests;

import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

public final class SettingsPresenter_Factory implements Provider {
  /**
   * The analytics tracker, stored under the presenter's own parameter name "settings".
   */
  private final Provider<ViewerAnalyticsTracker> settingsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UnitRequests> resultRepositoryProvider;

  private final Provider<SelectionModeSubject> selectionBusProvider;

  private final Provider<AppContextProvider> resourceProviderProvider;

  private final Provider<MeasureStateStore> measureStateProvider;

  public SettingsPresenter_Factory(Provider<ViewerAnalyticsTracker> settingsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UnitRequests> resultRepositoryProvider,
      Provider<SelectionModeSubject> selectionBusProvider,
      Provider<AppContextProvider> resourceProviderProvider,
      Provider<MeasureStateStore> measureStateProvider) {
    this.settingsProvider = settingsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.selectionBusProvider = selectionBusProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.measureStateProvider = measureStateProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The provider order must match newInstance's parameters; repository, unit requests and
    // selection bus follow the constructor, not the order the fields were assigned in the
    // presenter.
    return newInstance(settingsProvider.get(), settingsRepositoryProvider.get(), resultRepositoryProvider.get(), selectionBusProvider.get(), resourceProviderProvider.get(), measureStateProvider.get());
  }

  public static SettingsPresenter newInstance(ViewerAnalyticsTracker settings,
      SettingsRepository settingsRepository, UnitRequests resultRepository,
      SelectionModeSubject selectionBus, AppContextProvider resourceProvider,
      MeasureStateStore measureState) {
    return new SettingsPresenter(settings, settingsRepository, resultRepository, selectionBus, resourceProvider, measureState);
  }
}
