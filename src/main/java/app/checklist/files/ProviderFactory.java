/*
 * Builds a ChecklistFilesPresenter from ten dependencies, each held behind a
 * javax.inject.Provider. The constructor and create only store the providers and resolve nothing.
 * Each get call asks every provider for a value once, in parameter order, and passes the results
 * to assemble, which calls the presenter constructor. Because assemble is static, code that
 * already holds the ten dependencies can build a presenter without a factory. Every get returns a
 * new presenter, but whether its dependencies are shared with earlier presenters depends only on
 * the providers supplied.
 */
package app.checklist.files;

import app.sync.OfflineRecordRepository;
import app.sync.OfflineDownloadManager;
import app.sync.ChecklistRepository;

import app.state.ConnectivityMonitor;

import app.presenters.ChecklistPresenter;

import javax.inject.Provider;

import app.di7.ViewerAnalyticsTracker;

import app.prefs.SettingsRepository;

import app.assignee.AppContextProvider;

import R.LocaleProvider;

/**
 * Implements the raw Provider type, yet get narrows its return type to ChecklistFilesPresenter, so
 * callers of this class see the concrete type.
 */
public final class ProviderFactory implements Provider {
    private final Provider<ChecklistRepository> checklistRepositoryProvider;
    private final Provider<AppContextProvider> appContextProviderProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<OfflineDownloadManager> offlineDownloadManagerProvider;
    private final Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<ViewerAnalyticsTracker> analyticsTrackerProvider;
    /**
     * Two providers share the ViewerAnalyticsTracker type, so the compiler cannot catch them being
     * swapped; only their position decides which tracker fills which presenter slot.
     */
    private final Provider<ViewerAnalyticsTracker> secondAnalyticsTrackerProvider;
    private final Provider<ChecklistPresenter> checklistPresenterProvider;
    private final Provider<LocaleProvider> localeProviderProvider;

    /**
     * Stores each provider unchanged, and each keeps its parameter position all the way to the
     * presenter constructor.
     */
    public ProviderFactory(Provider<ChecklistRepository> checklistRepositoryProvider, Provider<AppContextProvider> appContextProviderProvider, 
                          Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
                          Provider<OfflineRecordRepository> fileDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, 
                          Provider<ViewerAnalyticsTracker> analyticsTrackerProvider, Provider<ViewerAnalyticsTracker> secondAnalyticsTrackerProvider, 
                          Provider<ChecklistPresenter> checklistPresenterProvider, Provider<LocaleProvider> localeProviderProvider) {
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
        this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.secondAnalyticsTrackerProvider = secondAnalyticsTrackerProvider;
        this.checklistPresenterProvider = checklistPresenterProvider;
        this.localeProviderProvider = localeProviderProvider;
    }

    /**
     * Static shortcut for the constructor with the same parameter order; a null provider is not
     * rejected here and would only fail once get calls it.
     */
    public static ProviderFactory create(Provider<ChecklistRepository> checklistRepositoryProvider, Provider<AppContextProvider> appContextProviderProvider,
                                       Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
                                       Provider<OfflineRecordRepository> fileDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider,
                                       Provider<ViewerAnalyticsTracker> analyticsTrackerProvider, Provider<ViewerAnalyticsTracker> secondAnalyticsTrackerProvider,
                                       Provider<ChecklistPresenter> checklistPresenterProvider, Provider<LocaleProvider> localeProviderProvider) {
        return new ProviderFactory(checklistRepositoryProvider, appContextProviderProvider, connectivityMonitorProvider, offlineDownloadManagerProvider, fileDownloadRepositoryProvider, 
                                settingsRepositoryProvider, analyticsTrackerProvider, secondAnalyticsTrackerProvider, checklistPresenterProvider, localeProviderProvider);
    }

    /**
     * Each argument goes to the presenter constructor by position, so the two tracker arguments
     * must stay in the order the presenter expects.
     */
    public static ChecklistFilesPresenter assemble(ChecklistRepository checklistRepository,
                                              AppContextProvider appContextProvider,
                                              ConnectivityMonitor connectivityMonitor,
                                              OfflineDownloadManager offlineDownloadManager,
                                              OfflineRecordRepository fileDownloadRepository,
                                              SettingsRepository settingsRepository,
                                              ViewerAnalyticsTracker analyticsTracker1,
                                              ViewerAnalyticsTracker analyticsTracker2,
                                              ChecklistPresenter checklistPresenter,
                                              LocaleProvider localeProvider) {
        return new ChecklistFilesPresenter(checklistRepository, appContextProvider, connectivityMonitor,
                                         offlineDownloadManager, fileDownloadRepository, settingsRepository,
                                         analyticsTracker1, analyticsTracker2, checklistPresenter, localeProvider);
    }

    @Override
    public ChecklistFilesPresenter get() {
        // The providers are called in field order. If one throws, no presenter is built and the
        // providers after it are never called.
        return assemble(checklistRepositoryProvider.get(),
                      appContextProviderProvider.get(),
                      connectivityMonitorProvider.get(),
                      offlineDownloadManagerProvider.get(),
                      fileDownloadRepositoryProvider.get(),
                      settingsRepositoryProvider.get(),
                      analyticsTrackerProvider.get(),
                      secondAnalyticsTrackerProvider.get(),
                      checklistPresenterProvider.get(),
                      localeProviderProvider.get());
    }
}
