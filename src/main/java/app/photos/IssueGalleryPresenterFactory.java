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

/**
 * Resolves all nine providers on each get() call and returns a new IssueGalleryPresenter each
 * time.
 */
public final class IssueGalleryPresenterFactory implements javax.inject.Provider {

    private final javax.inject.Provider<IssueSyncService> issueRepositoryProvider;

    private final javax.inject.Provider<RfiDataRepository> attachmentRepositoryProvider;

    private final javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider;

    private final javax.inject.Provider<ConnectivityMonitor> adminFlagStoreProvider;

    private final javax.inject.Provider<ActionEventBus> actionDispatcherProvider;

    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    private final javax.inject.Provider<IssueEditor> issueFactoryProvider;

    private final javax.inject.Provider<SessionUserSync> dbServiceProvider;

    private final javax.inject.Provider<MarkupPermissionChecker> permissionCheckerProvider;

    public IssueGalleryPresenterFactory(javax.inject.Provider<IssueSyncService> issueRepositoryProvider,
            javax.inject.Provider<RfiDataRepository> attachmentRepositoryProvider,
            javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider,
            javax.inject.Provider<ConnectivityMonitor> adminFlagStoreProvider,
            javax.inject.Provider<ActionEventBus> actionDispatcherProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<IssueEditor> issueFactoryProvider,
            javax.inject.Provider<SessionUserSync> dbServiceProvider,
            javax.inject.Provider<MarkupPermissionChecker> permissionCheckerProvider) {
        this.issueRepositoryProvider = issueRepositoryProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.photoSubjectProvider = photoSubjectProvider;
        this.adminFlagStoreProvider = adminFlagStoreProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.issueFactoryProvider = issueFactoryProvider;
        this.dbServiceProvider = dbServiceProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    /**
     * Static form of the constructor. Provider order matches the presenter constructor's parameter
     * order.
     */
    public static IssueGalleryPresenterFactory create(
            javax.inject.Provider<IssueSyncService> issueRepositoryProvider,
            javax.inject.Provider<RfiDataRepository> attachmentRepositoryProvider,
            javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider,
            javax.inject.Provider<ConnectivityMonitor> adminFlagStoreProvider,
            javax.inject.Provider<ActionEventBus> actionDispatcherProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<IssueEditor> issueFactoryProvider,
            javax.inject.Provider<SessionUserSync> dbServiceProvider,
            javax.inject.Provider<MarkupPermissionChecker> permissionCheckerProvider) {
        return new IssueGalleryPresenterFactory(
                issueRepositoryProvider,
                attachmentRepositoryProvider,
                photoSubjectProvider,
                adminFlagStoreProvider,
                actionDispatcherProvider,
                settingsRepositoryProvider,
                issueFactoryProvider,
                dbServiceProvider,
                permissionCheckerProvider);
    }

    /**
     * Argument order mirrors the IssueGalleryPresenter constructor. adminFlagStore is a
     * ConnectivityMonitor, and the presenter reads its offline state and offline stream.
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
        // Every parameter type is distinct, so putting the arguments in the wrong order fails to
        // compile instead of swapping dependencies.
        return newPresenter(
                issueRepositoryProvider.get(),
                attachmentRepositoryProvider.get(),
                photoSubjectProvider.get(),
                adminFlagStoreProvider.get(),
                actionDispatcherProvider.get(),
                settingsRepositoryProvider.get(),
                issueFactoryProvider.get(),
                dbServiceProvider.get(),
                permissionCheckerProvider.get());
    }

}
