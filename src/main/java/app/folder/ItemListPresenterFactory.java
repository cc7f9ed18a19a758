package app.folder;

import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.FileDownloadRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;

/**
 * Builds an ItemListPresenter from five providers. Every get() call resolves each provider and
 * returns a new presenter.
 */
public final class ItemListPresenterFactory implements Q9.a_2
{
    private final Q9.a_2<MetadataRepository> metadataRepositoryProvider;

    private final Q9.a_2<ProjectSelector> projectSelectorProvider;

    private final Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider;

    private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

    private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

    /**
     * Only stores the providers. None of them is resolved at construction.
     */
    public ItemListPresenterFactory(Q9.a_2<MetadataRepository> metadataRepositoryProvider,
                                    Q9.a_2<ProjectSelector> projectSelectorProvider,
                                    Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
                                    Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
                                    Q9.a_2<SettingsRepository> settingsRepositoryProvider) {
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.projectSelectorProvider = projectSelectorProvider;
        this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    public static ItemListPresenterFactory create(Q9.a_2<MetadataRepository> metadataRepositoryProvider,
                                                  Q9.a_2<ProjectSelector> projectSelectorProvider,
                                                  Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
                                                  Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
                                                  Q9.a_2<SettingsRepository> settingsRepositoryProvider) {
        return new ItemListPresenterFactory(metadataRepositoryProvider, projectSelectorProvider,
                fileDownloadRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider);
    }

    /**
     * Static construction path. The argument order matches the ItemListPresenter constructor,
     * which hands the values on to its super constructor in that same order.
     */
    public static ItemListPresenter createPresenter(
            MetadataRepository metadataRepository,
            ProjectSelector projectSelector,
            FileDownloadRepository downloadRepository,
            ConnectivityMonitor connectivityManager,
            SettingsRepository settingsRepository) {
        return new ItemListPresenter(metadataRepository, projectSelector, downloadRepository,
                connectivityManager, settingsRepository);
    }

    @Override
    public ItemListPresenter get() {
        // Providers are read in parameter order. Since the presenter is always new, any sharing of
        // its dependencies is decided by the providers.
        return createPresenter(metadataRepositoryProvider.get(), projectSelectorProvider.get(),
                fileDownloadRepositoryProvider.get(), connectivityMonitorProvider.get(),
                settingsRepositoryProvider.get());
    }
}
