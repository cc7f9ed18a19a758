package app.sync;

import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Builds an RfiSyncManager from ten providers. The constructor only stores them, and none is
 * called before get().
 */
public final class RfiSyncManagerFactory implements Q9.a_2<RfiSyncManager> {
  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  /**
   * Named regionalApiProvider, but this is a provider of RegionalApiProvider. get() returns that
   * object.
   */
  private final Q9.a_2<RegionalApiProvider> regionalApiProvider;

  private final Q9.a_2<RegionalOssClient> regionalOssClientProvider;

  private final Q9.a_2<RegionalForgeService> regionalForgeServiceProvider;

  private final Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<OfflineFilesDao> offlineFilesDaoProvider;

  private final Q9.a_2<DocumentService> documentServiceProvider;

  /**
   * Named geoRegionProvider, but this is a provider of GeoRegionProvider.
   */
  private final Q9.a_2<GeoRegionProvider> geoRegionProvider;

  private final Q9.a_2<ActionEventBus> actionEventBusProvider;

  public RfiSyncManagerFactory(
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<RegionalOssClient> regionalOssClientProvider,
      Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<OfflineFilesDao> offlineFilesDaoProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider) {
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
   * Same as the constructor, with no checks or caching added.
   */
  public static RfiSyncManagerFactory create(
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<RegionalOssClient> regionalOssClientProvider,
      Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<OfflineFilesDao> offlineFilesDaoProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<GeoRegionProvider> geoRegionProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider) {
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
   * Arguments pass positionally to the RfiSyncManager constructor, so both lists must stay in the
   * same order.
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

   /**
    * Each call asks every provider once, in parameter order, and returns a new RfiSyncManager.
    * Whether instances share dependencies depends on the providers.
    */
   @Override
  public RfiSyncManager get() {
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
