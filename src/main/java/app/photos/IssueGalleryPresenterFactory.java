/*
 * Supplies IssueGalleryPresenter instances for dependency injection. It holds one provider per
 * presenter dependency, and get pulls a value from each and passes them to the constructor in
 * order. newPresenter builds a presenter directly from already resolved dependencies, and create
 * wraps a set of providers. Each get call builds a new presenter, so presenters share no selection
 * state; they share dependencies only when the providers return the same objects.
 */
package app.photos;

import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.prefs.SettingsRepository;



import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

public final class IssueGalleryPresenterFactory implements javax.inject.Provider {

    /**
     * Providers are resolved only in get, not when the factory is built, so each presenter
     * receives whatever its providers return at that moment.
     */
    private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

    private final javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider;

    private final javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubjectProvider;

    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    private final javax.inject.Provider<IssueEditor> issueEditorProvider;

    private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

    private final javax.inject.Provider<MarkupPermissionChecker> markupPermissionCheckerProvider;

    /**
     * Stores the providers without calling any of them.
     */
    public IssueGalleryPresenterFactory(javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
            javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider,
            javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubjectProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<ActionEventBus> actionEventBusProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<IssueEditor> issueEditorProvider,
            javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
            javax.inject.Provider<MarkupPermissionChecker> markupPermissionCheckerProvider) {
        this.issueSyncServiceProvider = issueSyncServiceProvider;
        this.rfiDataRepositoryProvider = rfiDataRepositoryProvider;
        this.photoSelectedSubjectProvider = photoSelectedSubjectProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.actionEventBusProvider = actionEventBusProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.issueEditorProvider = issueEditorProvider;
        this.sessionUserSyncProvider = sessionUserSyncProvider;
        this.markupPermissionCheckerProvider = markupPermissionCheckerProvider;
    }

    /**
     * Static equivalent of the constructor; the arguments pass through unchanged and in the same
     * order.
     */
    public static IssueGalleryPresenterFactory create(
            javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
            javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider,
            javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubjectProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<ActionEventBus> actionEventBusProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<IssueEditor> issueEditorProvider,
            javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
            javax.inject.Provider<MarkupPermissionChecker> markupPermissionCheckerProvider) {
        return new IssueGalleryPresenterFactory(
                issueSyncServiceProvider,
                rfiDataRepositoryProvider,
                photoSelectedSubjectProvider,
                connectivityMonitorProvider,
                actionEventBusProvider,
                settingsRepositoryProvider,
                issueEditorProvider,
                sessionUserSyncProvider,
                markupPermissionCheckerProvider);
    }

    /**
     * Arguments go to the presenter constructor in the same order. The fourth is the connectivity
     * monitor and the eighth is the session user service, whatever the parameter names say.
     */
    public static IssueGalleryPresenter newPresenter(
            IssueSyncService issueRepository,
            RfiDataRepository attachmentRepository,
            PhotoSelectedSubject pointSubject,
            ConnectivityMonitor adminFlagStore,
            ActionEventBus actionDispatcher,
            SettingsRepository settingsRepository,
            IssueEditor issueFactory,
            SessionUserSync dbService,
            MarkupPermissionChecker permissionChecker) {
        return new IssueGalleryPresenter(
                issueRepository,
                attachmentRepository,
                pointSubject,
                adminFlagStore,
                actionDispatcher,
                settingsRepository,
                issueFactory,
                dbService,
                permissionChecker);
    }

    @Override
    public IssueGalleryPresenter get() {
        // Each call resolves all nine providers and returns a new presenter; nothing is cached.
        return newPresenter(
                issueSyncServiceProvider.get(),
                rfiDataRepositoryProvider.get(),
                photoSelectedSubjectProvider.get(),
                connectivityMonitorProvider.get(),
                actionEventBusProvider.get(),
                settingsRepositoryProvider.get(),
                issueEditorProvider.get(),
                sessionUserSyncProvider.get(),
                markupPermissionCheckerProvider.get());
    }

}
