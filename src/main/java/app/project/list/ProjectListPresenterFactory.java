/*
 * Builds ProjectListPresenter objects from eight providers, one per constructor argument. The
 * instance path stores the providers, and each get call fetches one value from every provider and
 * passes them to the static newInstance. newInstance passes its arguments to the presenter
 * constructor in the same order. create is a static shortcut for the constructor.
 */
package app.project.list;

import app.prefs.SettingsRepository;

import app.state.ConnectivityMonitor;
import app.state.ProjectSyncStore;
import app.state.SelectedValueStore;

import app.sync.FilterDataProvider;
import sync.ProjectSyncManager;
import app.sync.ProjectSelector;
import app.sync.SyncActionQueueWatcher;

import javax.inject.Provider;

public final class ProjectListPresenterFactory implements Provider<ProjectListPresenter> {
    /**
     * Supplies the ProjectSelector that the presenter receives as its first argument,
     * projectStore.
     */
    private final Provider<ProjectSelector> projectStoreProvider;

    /**
     * Supplies the watcher whose action-queue observable the presenter uses for refresh syncing.
     */
    private final Provider<SyncActionQueueWatcher> syncActionQueueWatcherProvider;

    /**
     * Supplies the store whose subject carries the search keyword.
     */
    private final Provider<SelectedValueStore> selectedValueStoreProvider;

    /**
     * Supplies the store that online project taps are handed to.
     */
    private final Provider<ProjectSyncStore> projectSyncStoreProvider;

    /**
     * Supplies the manager that answers whether a project is fully synced when the device is
     * offline.
     */
    private final Provider<ProjectSyncManager> projectMetadataSyncProvider;

    /**
     * Supplies the settings that decide whether a tap goes through the sync path or selects at
     * once.
     */
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Supplies the network availability check used on each tap.
     */
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Although its name lacks the Provider suffix, this field holds a Provider, and get calls it
     * like the others.
     */
    private final Provider<FilterDataProvider> filterDataProvider;

    /**
     * Only stores the providers; none of them is called until get runs.
     */
    public ProjectListPresenterFactory(Provider<ProjectSelector> projectStoreProvider,
                                       Provider<SyncActionQueueWatcher> syncActionQueueWatcherProvider,
                                       Provider<SelectedValueStore> selectedValueStoreProvider,
                                       Provider<ProjectSyncStore> projectSyncStoreProvider,
                                       Provider<ProjectSyncManager> projectMetadataSyncProvider,
                                       Provider<SettingsRepository> settingsRepositoryProvider,
                                       Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                       Provider<FilterDataProvider> filterDataProvider) {
        this.projectStoreProvider = projectStoreProvider;
        this.syncActionQueueWatcherProvider = syncActionQueueWatcherProvider;
        this.selectedValueStoreProvider = selectedValueStoreProvider;
        this.projectSyncStoreProvider = projectSyncStoreProvider;
        this.projectMetadataSyncProvider = projectMetadataSyncProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.filterDataProvider = filterDataProvider;
    }

    /**
     * Same result as calling the constructor with the same arguments in the same order.
     */
    public static ProjectListPresenterFactory create(Provider<ProjectSelector> projectStoreProvider,
                                                     Provider<SyncActionQueueWatcher> syncActionQueueWatcherProvider,
                                                     Provider<SelectedValueStore> selectedValueStoreProvider,
                                                     Provider<ProjectSyncStore> projectSyncStoreProvider,
                                                     Provider<ProjectSyncManager> projectMetadataSyncProvider,
                                                     Provider<SettingsRepository> settingsRepositoryProvider,
                                                     Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                     Provider<FilterDataProvider> filterDataProvider) {
        return new ProjectListPresenterFactory(projectStoreProvider, syncActionQueueWatcherProvider,
                selectedValueStoreProvider, projectSyncStoreProvider, projectMetadataSyncProvider,
                settingsRepositoryProvider, connectivityMonitorProvider, filterDataProvider);
    }

    /**
     * Builds a presenter straight from ready instances without any provider. The parameter order
     * mirrors the ProjectListPresenter constructor. All eight types differ, so the compiler
     * rejects swapped arguments.
     */
    public static ProjectListPresenter newInstance(ProjectSelector projectStore,
                                                   SyncActionQueueWatcher syncActionQueueWatcher,
                                                   SelectedValueStore selectedValueStore,
                                                   ProjectSyncStore projectSyncStore,
                                                   ProjectSyncManager projectMetadataSync,
                                                   SettingsRepository settingsRepository,
                                                   ConnectivityMonitor connectivityMonitor,
                                                   FilterDataProvider filterDataProvider) {
        return new ProjectListPresenter(projectStore,
                syncActionQueueWatcher, selectedValueStore,
                projectSyncStore, projectMetadataSync,
                settingsRepository, connectivityMonitor,
                filterDataProvider);
    }

    @Override
    public ProjectListPresenter get() {
        // Each call fetches one value from every provider, in field order, and returns a new
        // presenter; this class keeps no presenter between calls. Whether the dependencies are
        // shared depends on what each provider returns.
        return newInstance(projectStoreProvider.get(),
                syncActionQueueWatcherProvider.get(),
                selectedValueStoreProvider.get(),
                projectSyncStoreProvider.get(),
                projectMetadataSyncProvider.get(),
                settingsRepositoryProvider.get(),
                connectivityMonitorProvider.get(),
                filterDataProvider.get());
    }
}
