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
 * Builds a ChecklistRepository from eighteen providers, stored here and not called until get().
 */
public final class ChecklistRepositoryFactory implements Q9.a_2<ChecklistRepository> {
  private final Q9.a_2<ActionQueueManager> actionQueueManagerProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  /**
   * This provider and issueSyncServiceProvider are the only ones a ChecklistRepository needs that
   * reach other factories' products.
   */
  private final Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider;

  private final Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider;

  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<ChecklistRequests> checklistRequestsProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  private final Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final Q9.a_2<LongSubject> longSubjectProvider;

  private final Q9.a_2<ChecklistCreator> checklistCreatorProvider;

  /**
   * Named appContextProvider, but it is a provider of AppContextProvider, so get() yields that
   * object.
   */
  private final Q9.a_2<AppContextProvider> appContextProvider;

  private final Q9.a_2<IssueEditor> issueEditorProvider;

  private final Q9.a_2<PermissionChecker> permissionCheckerProvider;

  private final Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  /**
   * Building a repository also pulls an IssueSyncService, so this factory depends on
   * IssueSyncServiceFactory's output.
   */
  private final Q9.a_2<IssueSyncService> issueSyncServiceProvider;

  public ChecklistRepositoryFactory(
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<ChecklistRequests> checklistRequestsProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<LongSubject> longSubjectProvider,
      Q9.a_2<ChecklistCreator> checklistCreatorProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<IssueEditor> issueEditorProvider,
      Q9.a_2<PermissionChecker> permissionCheckerProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      Q9.a_2<IssueSyncService> issueSyncServiceProvider) {
    // Plain field stores. No provider is called during construction.
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.issueAttachmentSyncProvider = issueAttachmentSyncProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.checklistRequestsProvider = checklistRequestsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.longSubjectProvider = longSubjectProvider;
    this.checklistCreatorProvider = checklistCreatorProvider;
    this.appContextProvider = appContextProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
  }

  /**
   * Same as the constructor, with no checks or caching added.
   */
  public static ChecklistRepositoryFactory create(
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<ChecklistRequests> checklistRequestsProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<LongSubject> longSubjectProvider,
      Q9.a_2<ChecklistCreator> checklistCreatorProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<IssueEditor> issueEditorProvider,
      Q9.a_2<PermissionChecker> permissionCheckerProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      Q9.a_2<IssueSyncService> issueSyncServiceProvider) {
    return new ChecklistRepositoryFactory(
        actionQueueManagerProvider,
        projectSelectorProvider,
        fileFolderRepositoryProvider,
        issueAttachmentSyncProvider,
        databaseHelperProvider,
        checklistRequestsProvider,
        dateUtilsProvider,
        fileDownloadRepositoryProvider,
        settingsRepositoryProvider,
        connectivityMonitorProvider,
        longSubjectProvider,
        checklistCreatorProvider,
        appContextProvider,
        issueEditorProvider,
        permissionCheckerProvider,
        issueLocalDataSourceProvider,
        checklistLocalDataSourceProvider,
        issueSyncServiceProvider);
  }

  /**
   * Arguments pass positionally to the ChecklistRepository constructor. Reordering either list
   * must be mirrored in the other.
   */
  public static ChecklistRepository newInstance(
      ActionQueueManager actionQueueManager,
      ProjectSelector projectSelector,
      FileFolderRepository fileFolderRepository,
      IssueAttachmentSync issueAttachmentSync,
      DatabaseHelper databaseHelper,
      ChecklistRequests checklistRequests,
      DateUtils dateUtils,
      FileDownloadRepository fileDownloadRepository,
      SettingsRepository settingsRepository,
      ConnectivityMonitor connectivityMonitor,
      LongSubject longSubject,
      ChecklistCreator checklistCreator,
      AppContextProvider appContextProvider,
      IssueEditor issueEditor,
      PermissionChecker permissionChecker,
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
        fileDownloadRepository,
        settingsRepository,
        connectivityMonitor,
        longSubject,
        checklistCreator,
        appContextProvider,
        issueEditor,
        permissionChecker,
        issueLocalDataSource,
        checklistLocalDataSource,
        issueSyncService);
  }

   /**
    * Each call asks all eighteen providers once, in parameter order, and returns a fresh
    * ChecklistRepository. Sharing depends on the providers.
    */
   @Override
  public ChecklistRepository get() {
    return newInstance(
        actionQueueManagerProvider.get(),
        projectSelectorProvider.get(),
        fileFolderRepositoryProvider.get(),
        issueAttachmentSyncProvider.get(),
        databaseHelperProvider.get(),
        checklistRequestsProvider.get(),
        dateUtilsProvider.get(),
        fileDownloadRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        connectivityMonitorProvider.get(),
        longSubjectProvider.get(),
        checklistCreatorProvider.get(),
        appContextProvider.get(),
        issueEditorProvider.get(),
        permissionCheckerProvider.get(),
        issueLocalDataSourceProvider.get(),
        checklistLocalDataSourceProvider.get(),
        issueSyncServiceProvider.get());
  }
}
