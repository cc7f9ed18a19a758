package app.briberia;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;

import Q9.a_2;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject;

import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;
import app.util.DateUtils;
import app.di7.ComponentRegistry;
import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.discard.SyncActionsRepository;
import sync.ProjectSyncRepository;

/**
 * Provider of BribeRiaRepository. Every get() resolves all 22 providers again and builds a new
 * repository, so nothing is cached between calls.
 */
public final class BribeRiaRepositoryFactory implements a_2<BribeRiaRepository> {
  /**
   * Each field keeps one constructor argument unchanged. All are final and set only in the
   * constructor.
   */
  private final a_2<RegionalForgeService> forgeServiceProvider;
  private final a_2<RegionalOssClient> ossClientProvider;

  private final a_2<RegionalApiProvider> apiProviderProvider;
  private final a_2<DatabaseHelper> databaseHelperProvider;
  private final a_2<FileFolderRepository> fileFolderRepositoryProvider;
  private final a_2<OfflineFilesDao> offlineFilesDaoProvider;
  private final a_2<DocumentService> documentServiceProvider;
  private final a_2<ProjectSelector> projectSelectorProvider;
  private final a_2<NetworkStatus> networkStatusProvider;
  /**
   * Supplies the single SettingsRepository that the repository both passes to its superclass and
   * keeps as featureFlags2.
   */
  private final a_2<SettingsRepository> featureFlags2Provider;
  private final a_2<MainPageItemsProvider> mainPageItemsProvider;
  private final a_2<GeoRegionProvider> geoRegionProvider;
  private final a_2<ActionEventBus> actionEventBusProvider;
  private final a_2<DateUtils> dateUtilsProvider;
  private final a_2<IssueEditor> issueEditorProvider;
  private final a_2<ProjectSyncRepository> projectSyncRepositoryProvider;
  private final a_2<SyncActionsRepository> syncActionsRepositoryProvider;
  private final a_2<ComponentRegistry> componentRegistryProvider;
  private final a_2<BinaryAttachmentSubject> subjectProvider;
  private final a_2<IssueActionResultStore> actionResultStoreProvider;
  private final a_2<IssueLocalDataSource> issueLocalDataSourceProvider;
  private final a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  /**
   * Only stores the providers. No dependency is resolved until get(), so building the factory
   * creates no repository inputs.
   */
  public BribeRiaRepositoryFactory(a_2<RegionalForgeService> forgeServiceProvider, a_2<RegionalOssClient> ossClientProvider, a_2<RegionalApiProvider> apiProviderProvider, a_2<DatabaseHelper> databaseHelperProvider, a_2<FileFolderRepository> fileFolderRepositoryProvider, a_2<OfflineFilesDao> offlineFilesDaoProvider, a_2<DocumentService> documentServiceProvider, a_2<ProjectSelector> projectSelectorProvider, a_2<NetworkStatus> networkStatusProvider, a_2<SettingsRepository> featureFlags2Provider, a_2<MainPageItemsProvider> mainPageItemsProvider, a_2<GeoRegionProvider> geoRegionProvider, a_2<ActionEventBus> actionEventBusProvider, a_2<DateUtils> dateUtilsProvider, a_2<IssueEditor> issueEditorProvider, a_2<ProjectSyncRepository> projectSyncRepositoryProvider, a_2<SyncActionsRepository> syncActionsRepositoryProvider, a_2<ComponentRegistry> componentRegistryProvider, a_2<BinaryAttachmentSubject> subjectProvider, a_2<IssueActionResultStore> actionResultStoreProvider, a_2<IssueLocalDataSource> issueLocalDataSourceProvider, a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.forgeServiceProvider = forgeServiceProvider;
    this.ossClientProvider = ossClientProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.featureFlags2Provider = featureFlags2Provider;
    this.mainPageItemsProvider = mainPageItemsProvider;
    this.geoRegionProvider = geoRegionProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.syncActionsRepositoryProvider = syncActionsRepositoryProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.subjectProvider = subjectProvider;
    this.actionResultStoreProvider = actionResultStoreProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  @Override
  public BribeRiaRepository get() {
    // Resolved in parameter order on each call. Two get() calls give two distinct repositories.
    return createRepository(forgeServiceProvider.get(),ossClientProvider.get(), apiProviderProvider.get(), databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), documentServiceProvider.get(), projectSelectorProvider.get(), networkStatusProvider.get(), featureFlags2Provider.get(), mainPageItemsProvider.get(), geoRegionProvider.get(), actionEventBusProvider.get(), dateUtilsProvider.get(), issueEditorProvider.get(), projectSyncRepositoryProvider.get(), syncActionsRepositoryProvider.get(), componentRegistryProvider.get(), subjectProvider.get(), actionResultStoreProvider.get(), issueLocalDataSourceProvider.get(), checklistLocalDataSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static BribeRiaRepositoryFactory create(a_2<RegionalForgeService> forgeServiceProvider, a_2<RegionalOssClient> ossClientProvider, a_2<RegionalApiProvider> apiProviderProvider, a_2<DatabaseHelper> databaseHelperProvider, a_2<FileFolderRepository> fileFolderRepositoryProvider, a_2<OfflineFilesDao> offlineFilesDaoProvider, a_2<DocumentService> documentServiceProvider, a_2<ProjectSelector> projectSelectorProvider, a_2<NetworkStatus> networkStatusProvider, a_2<SettingsRepository> featureFlags2Provider, a_2<MainPageItemsProvider> mainPageItemsProvider, a_2<GeoRegionProvider> geoRegionProvider, a_2<ActionEventBus> actionEventBusProvider, a_2<DateUtils> dateUtilsProvider, a_2<IssueEditor> issueEditorProvider, a_2<ProjectSyncRepository> projectSyncRepositoryProvider, a_2<SyncActionsRepository> syncActionsRepositoryProvider, a_2<ComponentRegistry> componentRegistryProvider, a_2<BinaryAttachmentSubject> subjectProvider, a_2<IssueActionResultStore> actionResultStoreProvider, a_2<IssueLocalDataSource> issueLocalDataSourceProvider, a_2<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new BribeRiaRepositoryFactory(forgeServiceProvider, ossClientProvider,apiProviderProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, documentServiceProvider, projectSelectorProvider, networkStatusProvider, featureFlags2Provider, mainPageItemsProvider, geoRegionProvider, actionEventBusProvider, dateUtilsProvider, issueEditorProvider, projectSyncRepositoryProvider, syncActionsRepositoryProvider, componentRegistryProvider, subjectProvider, actionResultStoreProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider);
  }

  /**
   * Builds the repository from already resolved instances. Parameters named ...Provider here hold
   * instances, not providers, and their order must match the BribeRiaRepository constructor.
   */
  public static BribeRiaRepository createRepository(RegionalForgeService forgeService, RegionalOssClient ossClient, RegionalApiProvider apiProvider, DatabaseHelper databaseHelper, FileFolderRepository fileFolderRepository, OfflineFilesDao offlineFilesDao, DocumentService documentService,ProjectSelector projectSelectorProvider, NetworkStatus networkStatusProvider, SettingsRepository featureFlags2Provider, MainPageItemsProvider mainPageItemsProvider, GeoRegionProvider geoRegionProvider, ActionEventBus actionEventBusProvider, DateUtils dateUtilsProvider, IssueEditor issueEditorProvider, ProjectSyncRepository projectSyncRepositoryProvider, SyncActionsRepository syncActionsRepositoryProvider, ComponentRegistry componentRegistryProvider, BinaryAttachmentSubject subjectProvider, IssueActionResultStore actionResultStoreProvider, IssueLocalDataSource issueLocalDataSourceProvider, ChecklistLocalDataSource checklistLocalDataSourceProvider) {
    return new BribeRiaRepository(forgeService, ossClient, apiProvider, databaseHelper, fileFolderRepository, offlineFilesDao, documentService, projectSelectorProvider, networkStatusProvider, featureFlags2Provider, mainPageItemsProvider, geoRegionProvider, actionEventBusProvider, dateUtilsProvider, issueEditorProvider, projectSyncRepositoryProvider, syncActionsRepositoryProvider, componentRegistryProvider, subjectProvider, actionResultStoreProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider);
  }
}
