/*
 * Supplies WeatherWidgetPresenter instances through the javax.inject Provider interface. create
 * and the constructor only store nine providers, so no dependency is resolved until get runs.
 * newInstance is the one place that calls the presenter constructor, and get goes through it. The
 * settings store comes before the context provider in create, in the constructor and in
 * newInstance, matching the presenter's own parameter order. Because the two types differ,
 * swapping them would fail to compile rather than pass the wrong object.
 */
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
 * at that moment.
 */
public final class WeatherWidgetPresenterFactory implements Provider<WeatherWidgetPresenter> {
    /**
     * There is one Provider per presenter dependency. get is called on each of them for every
     * presenter built, so whether instances are shared between presenters depends on each
     * provider.
     */
    private final Provider<DailyLogRepository> dailyLogRepositoryProvider;

    private final Provider<DailyLogPresenter> dailyLogPresenterProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final Provider<SessionUserSync> sessionUserSyncProvider;

    private final Provider<AssigneeListManager> assigneeListManagerProvider;

    private final Provider<DateUtils> dateUtilsWrapperProvider;

    private final Provider<SettingsRepository> featureFlagsProvider;

    /**
     * Filled from the userContextProvider constructor parameter and passed last to newInstance.
     */
    private final Provider<AppContextProvider> userContextProviderProvider;

    private final Provider<WeatherSettingsStore> weatherSettingsStoreProvider;

    /**
     * Only stores the providers. None of them is called here, so building the factory resolves
     * nothing.
     */
    public WeatherWidgetPresenterFactory(Provider<DailyLogRepository> dailyLogRepositoryProvider,
                                         Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                         Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                         Provider<SessionUserSync> sessionUserSyncProvider,
                                         Provider<AssigneeListManager> assigneeListManagerProvider,
                                         Provider<DateUtils> dateUtilsWrapperProvider,
                                         Provider<SettingsRepository> featureFlagsProvider,
                                         Provider<WeatherSettingsStore> weatherSettingsStoreProvider,
                                         Provider<AppContextProvider> userContextProvider) {
        this.dailyLogRepositoryProvider = dailyLogRepositoryProvider;
        this.dailyLogPresenterProvider = dailyLogPresenterProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.sessionUserSyncProvider = sessionUserSyncProvider;
        this.assigneeListManagerProvider = assigneeListManagerProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.weatherSettingsStoreProvider = weatherSettingsStoreProvider;
        this.userContextProviderProvider = userContextProvider;
    }


    /**
     * A static entry point that forwards all nine providers to the constructor in the same order.
     */
    public static WeatherWidgetPresenterFactory create(Provider<DailyLogRepository> dailyLogRepositoryProvider,
                                                       Provider<DailyLogPresenter> dailyLogPresenterProvider,
                                                       Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                       Provider<SessionUserSync> sessionUserSyncProvider,
                                                       Provider<AssigneeListManager> assigneeListManagerProvider,
                                                       Provider<DateUtils> dateUtilsWrapperProvider,
                                                       Provider<SettingsRepository> featureFlagsProvider,
                                                       Provider<WeatherSettingsStore> weatherSettingsStoreProvider,
                                                       Provider<AppContextProvider> userContextProvider) {
        return new WeatherWidgetPresenterFactory(dailyLogRepositoryProvider, dailyLogPresenterProvider, connectivityMonitorProvider,
                sessionUserSyncProvider, assigneeListManagerProvider, dateUtilsWrapperProvider, featureFlagsProvider,weatherSettingsStoreProvider
        ,userContextProvider);
    }

    /**
     * Builds a presenter from values that are already resolved, so it needs no providers. The
     * settings store comes before the context provider, as in the presenter's constructor.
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

    @Override
    public WeatherWidgetPresenter get() {
        // Each call returns a new presenter. Java evaluates the arguments left to right, so the
        // providers are resolved in the written order, ending with the store and then the context
        // provider.
        return newInstance(dailyLogRepositoryProvider.get(), dailyLogPresenterProvider.get(), connectivityMonitorProvider.get(),
                sessionUserSyncProvider.get(), assigneeListManagerProvider.get(), dateUtilsWrapperProvider.get(), featureFlagsProvider.get(),
                this.weatherSettingsStoreProvider.get(),this.userContextProviderProvider.get());
    }
}
