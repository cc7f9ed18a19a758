package app.sync;

import app.assignee.AppContextProvider;
import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.subjects.LongSubject;

import app.checklist.ActionSubject;
import app.checklist.DownloadingStatusSubject;
import app.checklist.SyncStatusSubject;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject;

/**
 * Builds a ChecklistSyncManager from nineteen providers. The constructor only stores them, and
 * none is called before get().
 */
public final class ChecklistSyncManagerFactory implements Q9.a_2<ChecklistSyncManager> {
  private final Q9.a_2<RegionalForgeService> regionalForgeServiceProvider;

  private final Q9.a_2<RegionalOssClient> regionalOssClientProvider;

  /**
   * Named regionalApiProvider, but this is a provider of RegionalApiProvider.
   */
  private final Q9.a_2<RegionalApiProvider> regionalApiProvider;

  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider;

  private final Q9.a_2<NetworkStatus> networkStatusProvider;

  private final Q9.a_2<ActionEventBus> actionEventBusProvider;

  private final Q9.a_2<DocumentService> documentServiceProvider;

  private final Q9.a_2<ChecklistRequests> checklistRequestsProvider;

  private final Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * LongSubject, SyncStatusSubject, DownloadingStatusSubject, MileLioSyncStatusSubject
   * and ActionSubject are separate types, each with its own provider. Swapping providers fails to
   * compile.
   */
  private final Q9.a_2<LongSubject> longSubjectProvider;

  private final Q9.a_2<SyncStatusSubject> syncStatusSubjectProvider;

  private final Q9.a_2<DownloadingStatusSubject> downloadingStatusSubjectProvider;

  private final Q9.a_2<MileLioSyncStatusSubject>
      mileLioSyncStatusSubjectProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named geoRegionProvider and appContextProvider, but these provide GeoRegionProvider and
   * AppContextProvider objects.
   */
  private final Q9.a_2<GeoRegionProvider> geoRegionProvider;

  private final Q9.a_2<AppContextProvider> appContextProvider;

  private final Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  private final Q9.a_2<ActionSubject> actionSubjectProvider;

  public ChecklistSyncManagerFactory(
      Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<RegionalOssClient> regionalOssClientProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<ChecklistRequests> checklistRequestsProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<LongSubject> longSubjectProvider,
      Q9.a_2<SyncStatusSubject> syncStatusSubjectProvider,
      Q9.a_2<DownloadingStatusSubject> downloadingStatusSubjectProvider,
      Q9.a_2<MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      Q9.a_2<ActionSubject> actionSubjectProvider) {
    // Plain field stores, so their order has no effect.
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.regionalOssClientProvider = regionalOssClientProvider;
    this.regionalApiProvider = regionalApiProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.issueAttachmentSyncProvider = issueAttachmentSyncProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.checklistRequestsProvider = checklistRequestsProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.longSubjectProvider = longSubjectProvider;
    this.syncStatusSubjectProvider = syncStatusSubjectProvider;
    this.downloadingStatusSubjectProvider = downloadingStatusSubjectProvider;
    this.mileLioSyncStatusSubjectProvider = mileLioSyncStatusSubjectProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.geoRegionProvider = geoRegionProvider;
    this.appContextProvider = appContextProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
    this.actionSubjectProvider = actionSubjectProvider;
  }

  /**
   * Same as the constructor, with no checks or caching added.
   */
  public static ChecklistSyncManagerFactory create(
      Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<RegionalOssClient> regionalOssClientProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<IssueAttachmentSync> issueAttachmentSyncProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<ChecklistRequests> checklistRequestsProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<LongSubject> longSubjectProvider,
      Q9.a_2<SyncStatusSubject> syncStatusSubjectProvider,
      Q9.a_2<DownloadingStatusSubject> downloadingStatusSubjectProvider,
      Q9.a_2<MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      Q9.a_2<ActionSubject> actionSubjectProvider) {
    return new ChecklistSyncManagerFactory(
        regionalForgeServiceProvider,
        regionalOssClientProvider,
        regionalApiProvider,
        databaseHelperProvider,
        issueAttachmentSyncProvider,
        networkStatusProvider,
        actionEventBusProvider,
        documentServiceProvider,
        checklistRequestsProvider,
        issueLocalDataSourceProvider,
        longSubjectProvider,
        syncStatusSubjectProvider,
        downloadingStatusSubjectProvider,
        mileLioSyncStatusSubjectProvider,
        settingsRepositoryProvider,
        geoRegionProvider,
        appContextProvider,
        checklistLocalDataSourceProvider,
        actionSubjectProvider);
  }

  /**
   * Arguments pass positionally to the ChecklistSyncManager constructor. Reordering either list
   * must be mirrored in the other.
   */
  public static ChecklistSyncManager newInstance(
      RegionalForgeService regionalForgeService,
      RegionalOssClient regionalOssClient,
      RegionalApiProvider regionalApiProvider,
      DatabaseHelper databaseHelper,
      IssueAttachmentSync issueAttachmentSync,
      NetworkStatus networkStatus,
      ActionEventBus actionEventBus,
      DocumentService documentService,
      ChecklistRequests checklistRequests,
      IssueLocalDataSource issueLocalDataSource,
      LongSubject longSubject,
      SyncStatusSubject syncStatusSubject,
      DownloadingStatusSubject downloadingStatusSubject,
      MileLioSyncStatusSubject mileLioSyncStatusSubject,
      SettingsRepository settingsRepository,
      GeoRegionProvider geoRegionProvider,
      AppContextProvider appContextProvider,
      ChecklistLocalDataSource checklistLocalDataSource,
      ActionSubject actionSubject) {
    return new ChecklistSyncManager(
        regionalForgeService,
        regionalOssClient,
        regionalApiProvider,
        databaseHelper,
        issueAttachmentSync,
        networkStatus,
        actionEventBus,
        documentService,
        checklistRequests,
        issueLocalDataSource,
        longSubject,
        syncStatusSubject,
        downloadingStatusSubject,
        mileLioSyncStatusSubject,
        settingsRepository,
        geoRegionProvider,
        appContextProvider,
        checklistLocalDataSource,
        actionSubject);
  }

   /**
    * Each call asks all nineteen providers once, in parameter order, and returns a new
    * ChecklistSyncManager. Whether instances share a dependency is up to the providers.
    */
   @Override
  public ChecklistSyncManager get() {
    return newInstance(
        regionalForgeServiceProvider.get(),
        regionalOssClientProvider.get(),
        regionalApiProvider.get(),
        databaseHelperProvider.get(),
        issueAttachmentSyncProvider.get(),
        networkStatusProvider.get(),
        actionEventBusProvider.get(),
        documentServiceProvider.get(),
        checklistRequestsProvider.get(),
        issueLocalDataSourceProvider.get(),
        longSubjectProvider.get(),
        syncStatusSubjectProvider.get(),
        downloadingStatusSubjectProvider.get(),
        mileLioSyncStatusSubjectProvider.get(),
        settingsRepositoryProvider.get(),
        geoRegionProvider.get(),
        appContextProvider.get(),
        checklistLocalDataSourceProvider.get(),
        actionSubjectProvider.get());
  }
}
