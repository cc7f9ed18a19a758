/*
 * Assembles ChecklistSyncManager objects from nineteen injected providers. get() draws one value
 * from each provider in field order and passes them by position to newInstance, which calls the
 * ChecklistSyncManager constructor in the same order. Nothing is cached, so each get() yields a
 * new manager. A manager built here is what EditSectionItemCall passes first to
 * ChecklistSyncManager.updateSectionItemStep. It takes several of the dependency types that
 * RfiSyncManagerFactory and ChecklistRepositoryFactory also use, so whether those objects are
 * shared rests entirely on how the providers are bound.
 */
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
 * Three fields drop the usual Provider suffix (regionalApiProvider, geoRegionProvider,
 * appContextProvider); they are still javax.inject providers, and get() on them yields the named
 * type.
 */
public final class ChecklistSyncManagerFactory implements javax.inject.Provider<ChecklistSyncManager> {
  /**
   * RegionalForgeService, RegionalOssClient and RegionalApiProvider fill the first three
   * constructor slots in that order; RfiSyncManagerFactory takes the same three types in reverse
   * order, so argument lists cannot be copied between the two unchanged.
   */
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<RegionalOssClient> regionalOssClientProvider;

  /**
   * get() on this field returns a RegionalApiProvider object; the name mirrors that type, not the
   * javax.inject wrapper.
   */
  private final javax.inject.Provider<RegionalApiProvider> regionalApiProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider;

  /**
   * ChecklistRepository is given a ConnectivityMonitor rather than this NetworkStatus type; the
   * two are separate dependencies.
   */
  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  /**
   * ActionEventBus is also given to RfiSyncManager; a shared instance from this provider would let
   * both managers hold the same bus.
   */
  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

  /**
   * DocumentService, GeoRegionProvider and the three regional types are also inputs of
   * RfiSyncManager.
   */
  private final javax.inject.Provider<DocumentService> documentServiceProvider;

  private final javax.inject.Provider<ChecklistRequests> checklistRequestsProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * LongSubject, SyncStatusSubject, DownloadingStatusSubject, MileLioSyncStatusSubject
   * and ActionSubject are separate types, each with its own provider. Swapping providers fails to
   * compile.
   */
  private final javax.inject.Provider<LongSubject> longSubjectProvider;

  /**
   * SyncStatusSubject, DownloadingStatusSubject and MileLioSyncStatusSubject fill positions twelve
   * to fourteen, directly after LongSubject; ActionSubject is kept apart from them and comes last,
   * in position nineteen.
   */
  private final javax.inject.Provider<SyncStatusSubject> syncStatusSubjectProvider;

  private final javax.inject.Provider<DownloadingStatusSubject> downloadingStatusSubjectProvider;

  private final javax.inject.Provider<MileLioSyncStatusSubject>
      mileLioSyncStatusSubjectProvider;

  /**
   * SettingsRepository is also passed to CrashReportingInitializer and BugsnagConfigurator, so a
   * shared instance gives all of them the same settings.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * A provider of GeoRegionProvider; get() here yields the region provider object for the
   * sixteenth slot.
   */
  private final javax.inject.Provider<GeoRegionProvider> geoRegionProvider;

  /**
   * A provider of AppContextProvider, named without the usual suffix; ChecklistRepositoryFactory
   * stores the same type under appContextProviderProvider.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  private final javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  private final javax.inject.Provider<ActionSubject> actionSubjectProvider;

  /**
   * Only stores references; no provider runs until get(), so wiring this factory never builds a
   * dependency.
   */
  public ChecklistSyncManagerFactory(
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<ChecklistRequests> checklistRequestsProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<LongSubject> longSubjectProvider,
      javax.inject.Provider<SyncStatusSubject> syncStatusSubjectProvider,
      javax.inject.Provider<DownloadingStatusSubject> downloadingStatusSubjectProvider,
      javax.inject.Provider<MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      javax.inject.Provider<ActionSubject> actionSubjectProvider) {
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
   * Static entry point taking the same nineteen providers in the same order as the constructor.
   */
  public static ChecklistSyncManagerFactory create(
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<ChecklistRequests> checklistRequestsProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<LongSubject> longSubjectProvider,
      javax.inject.Provider<SyncStatusSubject> syncStatusSubjectProvider,
      javax.inject.Provider<DownloadingStatusSubject> downloadingStatusSubjectProvider,
      javax.inject.Provider<MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider,
      javax.inject.Provider<ActionSubject> actionSubjectProvider) {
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
   * Builds a manager from dependencies that are already resolved, without touching any provider;
   * here the parameters named regionalApiProvider, geoRegionProvider and appContextProvider are
   * the plain objects, not providers.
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

   @Override
  public ChecklistSyncManager get() {
    // Arguments are evaluated left to right, so the providers are called in field order, each
    // exactly once per get(); if one throws, the providers after it are not called and no manager
    // is built.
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
