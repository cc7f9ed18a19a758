/*
 * Assembles ChecklistRepository objects from eighteen injected providers. get() asks each provider
 * once, in field order, and hands the results by position to newInstance, which forwards them
 * unchanged to the ChecklistRepository constructor. No result is cached here, so every get()
 * builds a new repository, and any sharing of collaborators between repositories comes only from
 * how the providers behave. Sibling factories in this package build IssueSyncService and
 * ChecklistCreator from some of the same dependency types that also arrive here directly, so a
 * repository can hold, for example, a DateUtils itself and also reach one through its
 * ChecklistCreator.
 */
package app.sync;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.subjects.LongSubject;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Each of the eighteen fields below matches one parameter, by position, in the constructor, in
 * create, in newInstance and in the ChecklistRepository constructor; a new dependency has to go
 * into the same slot in all four lists and in get().
 */
public final class ChecklistRepositoryFactory implements javax.inject.Provider<ChecklistRepository> {
  /**
   * Supplies the first constructor argument; ActionQueueManager is also a dependency of
   * IssueSyncService, which is passed as the last argument.
   */
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  /**
   * IssueSyncService is also built with a ProjectSelector by its own factory; whether both objects
   * see one selector depends on this provider returning a shared instance.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<ChecklistRequests> checklistRequestsProvider;

  /**
   * DateUtils is also the first input of ChecklistCreator, which arrives later in this list.
   */
  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  private final javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * ChecklistSyncManager is given the same LongSubject type; if this provider hands out one shared
   * subject, both objects hold the same instance.
   */
  private final javax.inject.Provider<LongSubject> longSubjectProvider;

  private final javax.inject.Provider<ChecklistCreator> checklistCreatorProvider;

  /**
   * The doubled name is literal: this is a provider of AppContextProvider, and its get() returns
   * the AppContextProvider itself, not another provider.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;

  private final javax.inject.Provider<IssueEditor> issueEditorProvider;

  /**
   * SessionUserSync is also an input of IssueSyncService, so the repository may reach it both
   * directly and through that service.
   */
  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * ChecklistLocalDataSource is also the second input of ChecklistCreator and a dependency of
   * IssueSyncService, so several holders can reference the same instance if the provider shares
   * one.
   */
  private final javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

  /**
   * Only stores the references; no provider is called here, so a provider that would fail does so
   * at get(), not when the factory is wired.
   */
  public ChecklistRepositoryFactory(
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ChecklistRequests> checklistRequestsProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<LongSubject> longSubjectProvider,
      javax.inject.Provider<ChecklistCreator> checklistCreatorProvider,
      javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<IssueEditor> issueEditorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.issueAttachmentSyncProvider = issueAttachmentSyncProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.checklistRequestsProvider = checklistRequestsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.longSubjectProvider = longSubjectProvider;
    this.checklistCreatorProvider = checklistCreatorProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
  }

  /**
   * Static entry point with the constructor's exact parameter order. Because all eighteen provider
   * types differ and Provider is invariant in its type argument, a provider in the wrong slot is a
   * compile error rather than a silent miswiring.
   */
  public static ChecklistRepositoryFactory create(
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ChecklistRequests> checklistRequestsProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<LongSubject> longSubjectProvider,
      javax.inject.Provider<ChecklistCreator> checklistCreatorProvider,
      javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<IssueEditor> issueEditorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider) {
    return new ChecklistRepositoryFactory(
        actionQueueManagerProvider,
        projectSelectorProvider,
        fileFolderRepositoryProvider,
        issueAttachmentSyncProvider,
        databaseHelperProvider,
        checklistRequestsProvider,
        dateUtilsProvider,
        offlineRecordRepositoryProvider,
        settingsRepositoryProvider,
        connectivityMonitorProvider,
        longSubjectProvider,
        checklistCreatorProvider,
        appContextProviderProvider,
        issueEditorProvider,
        sessionUserSyncProvider,
        issueLocalDataSourceProvider,
        checklistLocalDataSourceProvider,
        issueSyncServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers, for callers that already
   * hold all eighteen objects.
   */
  public static ChecklistRepository newInstance(
      ActionQueueManager actionQueueManager,
      ProjectSelector projectSelector,
      FileFolderRepository fileFolderRepository,
      IssueAttachmentSync issueAttachmentSync,
      DatabaseHelper databaseHelper,
      ChecklistRequests checklistRequests,
      DateUtils dateUtils,
      OfflineRecordRepository offlineRecordRepository,
      SettingsRepository settingsRepository,
      ConnectivityMonitor connectivityMonitor,
      LongSubject longSubject,
      ChecklistCreator checklistCreator,
      AppContextProvider appContextProvider,
      IssueEditor issueEditor,
      SessionUserSync sessionUserSync,
      IssueLocalDataSource issueLocalDataSource,
      ChecklistLocalDataSource checklistLocalDataSource,
      IssueSyncService issueSyncService) {
    return new ChecklistRepository(
        actionQueueManager,
        projectSelector,
        fileFolderRepository,
        issueAttachmentSync,
        databaseHelper,
        checklistRequests,
        dateUtils,
        offlineRecordRepository,
        settingsRepository,
        connectivityMonitor,
        longSubject,
        checklistCreator,
        appContextProvider,
        issueEditor,
        sessionUserSync,
        issueLocalDataSource,
        checklistLocalDataSource,
        issueSyncService);
  }

   @Override
  public ChecklistRepository get() {
    // Java evaluates these arguments left to right, so the providers run in field order, each once
    // per call, and a provider that constructs a new object does that work here every time. An
    // exception from any provider ends the call before ChecklistRepository is constructed.
    return newInstance(
        actionQueueManagerProvider.get(),
        projectSelectorProvider.get(),
        fileFolderRepositoryProvider.get(),
        issueAttachmentSyncProvider.get(),
        databaseHelperProvider.get(),
        checklistRequestsProvider.get(),
        dateUtilsProvider.get(),
        offlineRecordRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        connectivityMonitorProvider.get(),
        longSubjectProvider.get(),
        checklistCreatorProvider.get(),
        appContextProviderProvider.get(),
        issueEditorProvider.get(),
        sessionUserSyncProvider.get(),
        issueLocalDataSourceProvider.get(),
        checklistLocalDataSourceProvider.get(),
        issueSyncServiceProvider.get());
  }
}
