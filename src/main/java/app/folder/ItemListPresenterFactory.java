/*
 * Builds ItemListPresenter instances from five providers that match the presenter's constructor
 * parameters in order. The constructor and create only store the providers. get() resolves all
 * five and passes them to the static createPresenter, which calls the constructor, so each get()
 * call yields a new presenter. createPresenter can also be called directly with dependencies that
 * are already resolved.
 */
package app.folder;

import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;

public final class ItemListPresenterFactory implements javax.inject.Provider
{
    /**
     * The providers are declared in constructor order: metadata repository, project selector,
     * offline record repository, connectivity monitor, settings repository.
     */
    private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;

    private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

    private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Stores the providers without resolving them, so no dependency is created until get().
     */
    public ItemListPresenterFactory(javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
                                    javax.inject.Provider<ProjectSelector> projectSelectorProvider,
                                    javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
                                    javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                    javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.projectSelectorProvider = projectSelectorProvider;
        this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, with the arguments in the same order.
     */
    public static ItemListPresenterFactory create(javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
                                                  javax.inject.Provider<ProjectSelector> projectSelectorProvider,
                                                  javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
                                                  javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                  javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
        return new ItemListPresenterFactory(metadataRepositoryProvider, projectSelectorProvider,
                fileDownloadRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider);
    }

    /**
     * The parameter names differ from the field names (downloadRepository, connectivityManager),
     * but the types and order match the ItemListPresenter constructor.
     */
    public static ItemListPresenter createPresenter(
            MetadataRepository metadataRepository,
            ProjectSelector projectSelector,
            OfflineRecordRepository downloadRepository,
            ConnectivityMonitor connectivityManager,
            SettingsRepository settingsRepository) {
        return new ItemListPresenter(metadataRepository, projectSelector, downloadRepository,
                connectivityManager, settingsRepository);
    }

    @Override
    public ItemListPresenter get() {
        // Resolves the providers left to right; if any of them throws, no presenter is built.
        return createPresenter(metadataRepositoryProvider.get(), projectSelectorProvider.get(),
                fileDownloadRepositoryProvider.get(), connectivityMonitorProvider.get(),
                settingsRepositoryProvider.get());
    }
}
