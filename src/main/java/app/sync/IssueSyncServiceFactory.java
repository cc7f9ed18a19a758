package app.sync;

import app.assignee.GeoRegionProvider;
import app.di7.ComponentRegistry;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Builds an IssueSyncService from fifteen providers. The constructor only stores them, and none is
 * asked for a value until get() runs.
 */
public final class IssueSyncServiceFactory implements Q9.a_2<IssueSyncService> {
  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  private final Q9.a_2<PermissionChecker> permissionCheckerProvider;

  private final Q9.a_2<ActionRequestHandler> actionRequestHandlerProvider;

  /**
   * Despite its name, this provider supplies the FileFolderRepository.
   */
  private final Q9.a_2<FileFolderRepository> fileProvider;

  /**
   * Named dbProvider, but it supplies the OfflineFilesDao, not the DatabaseHelper.
   */
  private final Q9.a_2<OfflineFilesDao> dbProvider;

  private final Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider;

  /**
   * Named cacheProvider, but this is the DatabaseHelper source.
   */
  private final Q9.a_2<DatabaseHelper> cacheProvider;

  private final Q9.a_2<ActionQueueManager> actionQueueManagerProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<GeoRegionProvider> geoRegionProvider;

  private final Q9.a_2<IssueEditor> issueEditorProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  private final Q9.a_2<ComponentRegistry> componentRegistryProvider;

  private final Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  public IssueSyncServiceFactory(
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<PermissionChecker> permissionCheckerProvider,
      Q9.a_2<ActionRequestHandler> actionRequestHandlerProvider,
      Q9.a_2<FileFolderRepository> fileProvider,
      Q9.a_2<OfflineFilesDao> dbProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<DatabaseHelper> cacheProvider,
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<IssueEditor> issueEditorProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    // Plain assignments with no calls, so their order has no effect.
    this.projectSelectorProvider = projectSelectorProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.actionRequestHandlerProvider = actionRequestHandlerProvider;
    this.fileProvider = fileProvider;
    this.dbProvider = dbProvider;
    this.issueAttachmentSyncProvider = issueAttachmentSyncProvider;
    this.cacheProvider = cacheProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.geoRegionProvider = geoRegionProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  /**
   * Same as the constructor, with no checks or caching added.
   */
  public static IssueSyncServiceFactory create(
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<PermissionChecker> permissionCheckerProvider,
      Q9.a_2<ActionRequestHandler> actionRequestHandlerProvider,
      Q9.a_2<FileFolderRepository> fileProvider,
      Q9.a_2<OfflineFilesDao> dbProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<DatabaseHelper> cacheProvider,
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<IssueEditor> issueEditorProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new IssueSyncServiceFactory(
        projectSelectorProvider,
        permissionCheckerProvider,
        actionRequestHandlerProvider,
        fileProvider,
        dbProvider,
        issueAttachmentSyncProvider,
        cacheProvider,
        actionQueueManagerProvider,
        settingsRepositoryProvider,
        geoRegionProvider,
        issueEditorProvider,
        dateUtilsProvider,
        componentRegistryProvider,
        issueLocalDataSourceProvider,
        checklistLocalDataSourceProvider);
  }

  /**
   * Arguments go positionally to the IssueSyncService constructor, so this order must match that
   * signature exactly.
   */
  public static IssueSyncService newInstance(
      ProjectSelector projectSelector,
      PermissionChecker permissionChecker,
      ActionRequestHandler actionRequestHandler,
      FileFolderRepository fileFolderRepository,
      OfflineFilesDao offlineFilesDao,
      IssueAttachmentSync issueAttachmentSync,
      DatabaseHelper databaseHelper,
      ActionQueueManager actionQueueManager,
      SettingsRepository settingsRepository,
      GeoRegionProvider geoRegionProvider,
      IssueEditor issueEditor,
      DateUtils dateUtils,
      ComponentRegistry componentRegistry,
      IssueLocalDataSource issueLocalDataSource,
      ChecklistLocalDataSource checklistLocalDataSource) {
    return new IssueSyncService(
        projectSelector,
        permissionChecker,
        actionRequestHandler,
        fileFolderRepository,
        offlineFilesDao,
        issueAttachmentSync,
        databaseHelper,
        actionQueueManager,
        settingsRepository,
        geoRegionProvider,
        issueEditor,
        dateUtils,
        componentRegistry,
        issueLocalDataSource,
        checklistLocalDataSource);
  }

   /**
    * Each call asks every provider once, in parameter order, and returns a new IssueSyncService.
    * Whether two services share a dependency is up to the providers.
    */
   @Override
  public IssueSyncService get() {
    return newInstance(
        projectSelectorProvider.get(),
        permissionCheckerProvider.get(),
        actionRequestHandlerProvider.get(),
        fileProvider.get(),
        dbProvider.get(),
        issueAttachmentSyncProvider.get(),
        cacheProvider.get(),
        actionQueueManagerProvider.get(),
        settingsRepositoryProvider.get(),
        geoRegionProvider.get(),
        issueEditorProvider.get(),
        dateUtilsProvider.get(),
        componentRegistryProvider.get(),
        issueLocalDataSourceProvider.get(),
        checklistLocalDataSourceProvider.get());
  }
}
