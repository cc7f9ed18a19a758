package app.photos;

import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupPermissionChecker;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.prefs.SettingsRepository;

import Q9.a_2;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

/**
 * Resolves all nine providers on each get() call and returns a new IssueGalleryPresenter each
 * time.
 */
public final class IssueGalleryPresenterFactory implements a_2 {

    private final a_2<IssueSyncService> issueRepositoryProvider;

    private final a_2<RfiDataRepository> attachmentRepositoryProvider;

    private final a_2<PhotoSelectedSubject> photoSubjectProvider;

    private final a_2<ConnectivityMonitor> adminFlagStoreProvider;

    private final a_2<ActionEventBus> actionDispatcherProvider;

    private final a_2<SettingsRepository> settingsRepositoryProvider;

    private final a_2<IssueEditor> issueFactoryProvider;

    private final a_2<SessionUserSync> dbServiceProvider;

    private final a_2<MarkupPermissionChecker> permissionCheckerProvider;

    public IssueGalleryPresenterFactory(a_2<IssueSyncService> issueRepositoryProvider,
            a_2<RfiDataRepository> attachmentRepositoryProvider,
            a_2<PhotoSelectedSubject> photoSubjectProvider,
            a_2<ConnectivityMonitor> adminFlagStoreProvider,
            a_2<ActionEventBus> actionDispatcherProvider,
            a_2<SettingsRepository> settingsRepositoryProvider,
            a_2<IssueEditor> issueFactoryProvider,
            a_2<SessionUserSync> dbServiceProvider,
            a_2<MarkupPermissionChecker> permissionCheckerProvider) {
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
            a_2<IssueSyncService> issueRepositoryProvider,
            a_2<RfiDataRepository> attachmentRepositoryProvider,
            a_2<PhotoSelectedSubject> photoSubjectProvider,
            a_2<ConnectivityMonitor> adminFlagStoreProvider,
            a_2<ActionEventBus> actionDispatcherProvider,
            a_2<SettingsRepository> settingsRepositoryProvider,
            a_2<IssueEditor> issueFactoryProvider,
            a_2<SessionUserSync> dbServiceProvider,
            a_2<MarkupPermissionChecker> permissionCheckerProvider) {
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
