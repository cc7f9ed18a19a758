/*
 * Assembles RfiSyncManager objects from ten injected providers. get() reads each provider once in
 * field order and passes the values by position through newInstance to the RfiSyncManager
 * constructor; nothing is cached, so each get() builds a new manager. Most of its inputs are types
 * that ChecklistSyncManager also receives, so any sharing between the two managers comes from the
 * providers.
 */
package app.sync;

import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

public final class RfiSyncManagerFactory implements javax.inject.Provider<RfiSyncManager> {
  /**
   * ProjectSelector and OfflineFilesDao are the two inputs here that ChecklistSyncManager does not
   * receive.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * A provider of RegionalApiProvider despite the name; the three regional types appear here as
   * RegionalApiProvider, RegionalOssClient, RegionalForgeService, the reverse of
   * ChecklistSyncManagerFactory's order.
   */
  private final javax.inject.Provider<RegionalApiProvider> regionalApiProvider;

  private final javax.inject.Provider<RegionalOssClient> regionalOssClientProvider;

  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<DocumentService> documentServiceProvider;

  /**
   * Named the same way: a provider whose get() returns the GeoRegionProvider object itself.
   */
  private final javax.inject.Provider<GeoRegionProvider> geoRegionProvider;

  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

  /**
   * Stores references only; providers are not called until get().
   */
  public RfiSyncManagerFactory(
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.regionalApiProvider = regionalApiProvider;
    this.regionalOssClientProvider = regionalOssClientProvider;
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.geoRegionProvider = geoRegionProvider;
    this.actionEventBusProvider = actionEventBusProvider;
  }

  /**
   * Static entry point; the ten provider types differ, so a provider in the wrong slot fails to
   * compile.
   */
  public static RfiSyncManagerFactory create(
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider) {
    return new RfiSyncManagerFactory(
        projectSelectorProvider,
        regionalApiProvider,
        regionalOssClientProvider,
        regionalForgeServiceProvider,
        issueLocalDataSourceProvider,
        databaseHelperProvider,
        offlineFilesDaoProvider,
        documentServiceProvider,
        geoRegionProvider,
        actionEventBusProvider);
  }

  /**
   * Takes resolved dependencies directly; here the parameters regionalApiProvider and
   * geoRegionProvider are plain objects, not providers.
   */
  public static RfiSyncManager newInstance(
      ProjectSelector projectSelector,
      RegionalApiProvider regionalApiProvider,
      RegionalOssClient regionalOssClient,
      RegionalForgeService regionalForgeService,
      IssueLocalDataSource issueLocalDataSource,
      DatabaseHelper databaseHelper,
      OfflineFilesDao offlineFilesDao,
      DocumentService documentService,
      GeoRegionProvider geoRegionProvider,
      ActionEventBus actionEventBus) {
    return new RfiSyncManager(
        projectSelector,
        regionalApiProvider,
        regionalOssClient,
        regionalForgeService,
        issueLocalDataSource,
        databaseHelper,
        offlineFilesDao,
        documentService,
        geoRegionProvider,
        actionEventBus);
  }

   @Override
  public RfiSyncManager get() {
    // Left-to-right evaluation calls the providers in field order, each once per get(); if one
    // throws, later providers are skipped and no manager is built.
    return newInstance(
        projectSelectorProvider.get(),
        regionalApiProvider.get(),
        regionalOssClientProvider.get(),
        regionalForgeServiceProvider.get(),
        issueLocalDataSourceProvider.get(),
        databaseHelperProvider.get(),
        offlineFilesDaoProvider.get(),
        documentServiceProvider.get(),
        geoRegionProvider.get(),
        actionEventBusProvider.get());
  }
}
