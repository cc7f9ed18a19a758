package dailylogs.weather.presenter;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.presenters.DailyLogPresenter;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStore;

import javax.inject.Provider;

import app.util.DateUtils;

import app.assignee.AssigneeListManager;
import app.assignee.AppContextProvider;

import app.prefs.SettingsRepository;

/**
 * Each get() builds a new WeatherWidgetPresenter and resolves every dependency from its provider
 * at that moment. Field names do not follow their types. For example, repoProvider holds the
 * ConnectivityMonitor provider and dailyLogProvider holds the SettingsRepository provider. Match
 * them by position, not by name.
 */
public final class WeatherWidgetPresenterFactory implements Provider<WeatherWidgetPresenter> {
    private final Provider<DailyLogRepository> dailyLogRepositoryProvider;

    private final Provider<DailyLogPresenter> dataProvider;

    private final Provider<ConnectivityMonitor> repoProvider;

    private final Provider<SessionUserSync> prefsProvider;

    private final Provider<AssigneeListManager> apiProvider;

    private final Provider<DateUtils> dbProvider;

    private final Provider<SettingsRepository> dailyLogProvider;

    private final Provider<AppContextProvider> userProvider;

    private final Provider<WeatherSettingsStore> settingsProvider;

    /**
     * Parameters are kept in presenter-constructor order. The settings store and app-context
     * providers come last, in that order, while their fields are declared in the opposite order.
     */
    public WeatherWidgetPresenterFactory(Provider<DailyLogRepository> dailyLogRepositoryProvider,
                                         Provider<DailyLogPresenter> dataProvider,
                                         Provider<ConnectivityMonitor> repoProvider,
                                         Provider<SessionUserSync> prefsProvider,
                                         Provider<AssigneeListManager> apiProvider,
                                         Provider<DateUtils> dbProvider,
                                         Provider<SettingsRepository> dailyLogProvider,
                                         Provider<WeatherSettingsStore> weatherSettingsStoreProvider,
                                         Provider<AppContextProvider> userContextProvider) {
        this.dailyLogRepositoryProvider = dailyLogRepositoryProvider;
        this.dataProvider = dataProvider;
        this.repoProvider = repoProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
        this.dailyLogProvider = dailyLogProvider;
        this.settingsProvider = weatherSettingsStoreProvider;
        this.userProvider = userContextProvider;
    }


    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static WeatherWidgetPresenterFactory create(Provider<DailyLogRepository> dailyLogRepositoryProvider,
                                                       Provider<DailyLogPresenter> dataProvider,
                                                       Provider<ConnectivityMonitor> repoProvider,
                                                       Provider<SessionUserSync> prefsProvider,
                                                       Provider<AssigneeListManager> apiProvider,
                                                       Provider<DateUtils> dbProvider,
                                                       Provider<SettingsRepository> dailyLogProvider,
                                                       Provider<WeatherSettingsStore> weatherSettingsStoreProvider,
                                                       Provider<AppContextProvider> userContextProvider) {
        return new WeatherWidgetPresenterFactory(dailyLogRepositoryProvider, dataProvider, repoProvider,
                prefsProvider, apiProvider, dbProvider, dailyLogProvider,weatherSettingsStoreProvider
        ,userContextProvider);
    }

    /**
     * Builds a presenter from already-resolved dependencies. The argument order must match
     * WeatherWidgetPresenter's constructor exactly, because several neighbouring parameters belong
     * to unrelated types.
     */
    public static WeatherWidgetPresenter newInstance(DailyLogRepository dailyLogRepository,
                                                     DailyLogPresenter dailyLogPresenter,
                                                     ConnectivityMonitor connectivityMonitor,
                                                     SessionUserSync sessionUserSync,
                                                     AssigneeListManager assigneeListManager,
                                                     DateUtils dateUtilsWrapper,
                                                     SettingsRepository featureFlags,
                                                     WeatherSettingsStore weatherSettingsStore,
                                                     AppContextProvider userContextProvider) {
        return new WeatherWidgetPresenter(dailyLogRepository, dailyLogPresenter, connectivityMonitor,
                sessionUserSync, assigneeListManager, dateUtilsWrapper, featureFlags,weatherSettingsStore,userContextProvider);
    }

    /**
     * Calls get() on all nine providers on every call. Whether dependencies are shared between
     * presenters therefore depends on those providers.
     */
    @Override
    public WeatherWidgetPresenter get() {
        return newInstance(dailyLogRepositoryProvider.get(), dataProvider.get(), repoProvider.get(),
                prefsProvider.get(), apiProvider.get(), dbProvider.get(), dailyLogProvider.get(),
                this.settingsProvider.get(),this.userProvider.get());
    }
}
