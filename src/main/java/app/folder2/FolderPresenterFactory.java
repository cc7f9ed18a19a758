package app.folder2;

import javax.inject.Provider;

import browse.CurrentFolderSubject;
import app.state.ConnectivityMonitor;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;
import app.prefs.SettingsRepository;

/**
 * Creates a new FolderPresenter on every get() from six providers. eventBusProvider supplies the
 * SettingsRepository and navigatorProvider the CurrentFolderSubject. Each provider fills the constructor
 * parameter at its position in the argument list, whatever the field is called.
 */
public final class FolderPresenterFactory implements Provider {
    private final Provider<MetadataRepository> keProvider;
    private final Provider<ProjectSelector> sessionProvider;
    private final Provider<OfflineRecordRepository> storageProvider;
    private final Provider<ConnectivityMonitor> networkProvider;
    private final Provider<SettingsRepository> eventBusProvider;
    private final Provider<CurrentFolderSubject> navigatorProvider;

    public FolderPresenterFactory(Provider<MetadataRepository> keProvider, Provider<ProjectSelector> sessionProvider, Provider<OfflineRecordRepository> storageProvider, Provider<ConnectivityMonitor> networkProvider, Provider<SettingsRepository> eventBusProvider, Provider<CurrentFolderSubject> navigatorProvider) {
        this.keProvider = keProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.eventBusProvider = eventBusProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public FolderPresenter get() {
        // Each call asks every provider once and returns a fresh presenter, never a shared one.
        return newInstance(this.keProvider.get(), this.sessionProvider.get(), this.storageProvider.get(), this.networkProvider.get(), this.eventBusProvider.get(), this.navigatorProvider.get());
    }

    public static FolderPresenterFactory create(Provider<MetadataRepository> keProvider, Provider<ProjectSelector> sessionProvider, Provider<OfflineRecordRepository> storageProvider, Provider<ConnectivityMonitor> networkProvider, Provider<SettingsRepository> eventBusProvider, Provider<CurrentFolderSubject> navigatorProvider) {
        return new FolderPresenterFactory(keProvider, sessionProvider, storageProvider, networkProvider, eventBusProvider, navigatorProvider);
    }

    public static FolderPresenter newInstance(MetadataRepository keProvider, ProjectSelector sessionProvider, OfflineRecordRepository storageProvider, ConnectivityMonitor networkProvider, SettingsRepository eventBusProvider, CurrentFolderSubject navigatorProvider) {
        return new FolderPresenter(keProvider, sessionProvider, storageProvider, networkProvider, eventBusProvider, navigatorProvider);
    }
}
