package app.folder2;

import Q9.a_2;

import app.events.ActionQueue;
import app.state.ConnectivityMonitor;
import app.sync.FileDownloadRepository;
import app.sync.FolderSyncManager;
import app.sync.ProjectSelector;
import app.prefs.SettingsRepository;

/**
 * Creates a new FolderPresenter on every get() from six providers. eventBusProvider supplies the
 * SettingsRepository and navigatorProvider the ActionQueue. Each provider fills the constructor
 * parameter at its position in the argument list, whatever the field is called.
 */
public final class FolderPresenterFactory implements a_2 {
    private final a_2<FolderSyncManager> keProvider;
    private final a_2<ProjectSelector> sessionProvider;
    private final a_2<FileDownloadRepository> storageProvider;
    private final a_2<ConnectivityMonitor> networkProvider;
    private final a_2<SettingsRepository> eventBusProvider;
    private final a_2<ActionQueue> navigatorProvider;

    public FolderPresenterFactory(a_2<FolderSyncManager> keProvider, a_2<ProjectSelector> sessionProvider, a_2<FileDownloadRepository> storageProvider, a_2<ConnectivityMonitor> networkProvider, a_2<SettingsRepository> eventBusProvider, a_2<ActionQueue> navigatorProvider) {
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

    public static FolderPresenterFactory create(a_2<FolderSyncManager> keProvider, a_2<ProjectSelector> sessionProvider, a_2<FileDownloadRepository> storageProvider, a_2<ConnectivityMonitor> networkProvider, a_2<SettingsRepository> eventBusProvider, a_2<ActionQueue> navigatorProvider) {
        return new FolderPresenterFactory(keProvider, sessionProvider, storageProvider, networkProvider, eventBusProvider, navigatorProvider);
    }

    public static FolderPresenter newInstance(FolderSyncManager keProvider, ProjectSelector sessionProvider, FileDownloadRepository storageProvider, ConnectivityMonitor networkProvider, SettingsRepository eventBusProvider, ActionQueue navigatorProvider) {
        return new FolderPresenter(keProvider, sessionProvider, storageProvider, networkProvider, eventBusProvider, navigatorProvider);
    }
}
