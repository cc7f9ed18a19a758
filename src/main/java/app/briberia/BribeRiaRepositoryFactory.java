/*
 * Builds BribeRiaRepository instances for dependency injection. The factory holds one
 * javax.inject.Provider per repository dependency; get() resolves them all in the constructor's
 * parameter order and passes the results to the static createRepository, which calls the
 * BribeRiaRepository constructor. The static create method is an alternative to the public
 * constructor with the same arguments. Holding providers instead of instances defers obtaining
 * each dependency until a repository is requested.
 */
package app.briberia;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.sync.ActionEventBus;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;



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
public final class BribeRiaRepositoryFactory implements javax.inject.Provider<BribeRiaRepository> {
  /**
   * Providers are stored unresolved; none of them is called before get().
   */
  private final javax.inject.Provider<RegionalForgeService> forgeServiceProvider;
  /**
   * Supplies the OSS client, the second constructor argument, which the repository forwards to its
   * superclass.
   */
  private final javax.inject.Provider<RegionalOssClient> ossClientProvider;

  private final javax.inject.Provider<RegionalApiProvider> apiProviderProvider;
  /**
   * Supplies the DatabaseHelper; the repository passes it to the superclass and reads project
   * extra data through it when looking up the sticky sub-type.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;
  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;
  private final javax.inject.Provider<DocumentService> documentServiceProvider;
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;
  /**
   * Supplies the NetworkStatus, which the repository forwards to its superclass.
   */
  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;
  /**
   * Supplies the single SettingsRepository that the repository both passes to its superclass and
   * keeps as featureFlags.
   */
  private final javax.inject.Provider<SettingsRepository> featureFlagsProvider;
  private final javax.inject.Provider<MainPageItemsProvider> mainPageItemsProvider;
  private final javax.inject.Provider<GeoRegionProvider> geoRegionProvider;
  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;
  private final javax.inject.Provider<DateUtils> dateUtilsProvider;
  private final javax.inject.Provider<IssueEditor> issueEditorProvider;
  private final javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider;
  private final javax.inject.Provider<SyncActionsRepository> syncActionsRepositoryProvider;
  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;
  /**
   * Supplies the BinaryAttachmentSubject, which the repository forwards to its superclass.
   */
  private final javax.inject.Provider<BinaryAttachmentSubject> subjectProvider;
  /**
   * Supplies the IssueActionResultStore passed to the superclass; HelperProvider in this package
   * is one Provider of that type and builds a new store on each get().
   */
  private final javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider;
  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;
  /**
   * Supplies the only dependency the repository keeps in its own field besides featureFlags; it is
   * used when an issue sync fails.
   */
  private final javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  /**
   * Only stores the providers; the argument order follows the field order and must match create
   * and get.
   */
  public BribeRiaRepositoryFactory(javax.inject.Provider<RegionalForgeService> forgeServiceProvider, javax.inject.Provider<RegionalOssClient> ossClientProvider, javax.inject.Provider<RegionalApiProvider> apiProviderProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider, javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider, javax.inject.Provider<DocumentService> documentServiceProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider, javax.inject.Provider<SettingsRepository> featureFlagsProvider, javax.inject.Provider<MainPageItemsProvider> mainPageItemsProvider, javax.inject.Provider<GeoRegionProvider> geoRegionProvider, javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<DateUtils> dateUtilsProvider, javax.inject.Provider<IssueEditor> issueEditorProvider, javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider, javax.inject.Provider<SyncActionsRepository> syncActionsRepositoryProvider, javax.inject.Provider<ComponentRegistry> componentRegistryProvider, javax.inject.Provider<BinaryAttachmentSubject> subjectProvider, javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider, javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider, javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.forgeServiceProvider = forgeServiceProvider;
    this.ossClientProvider = ossClientProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.featureFlagsProvider = featureFlagsProvider;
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
    // Each provider's get() is called once per call, left to right in argument order, and the
    // instances go straight to createRepository; a provider that throws stops the build before any
    // repository exists.
    return createRepository(forgeServiceProvider.get(),ossClientProvider.get(), apiProviderProvider.get(), databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), documentServiceProvider.get(), projectSelectorProvider.get(), networkStatusProvider.get(), featureFlagsProvider.get(), mainPageItemsProvider.get(), geoRegionProvider.get(), actionEventBusProvider.get(), dateUtilsProvider.get(), issueEditorProvider.get(), projectSyncRepositoryProvider.get(), syncActionsRepositoryProvider.get(), componentRegistryProvider.get(), subjectProvider.get(), actionResultStoreProvider.get(), issueLocalDataSourceProvider.get(), checklistLocalDataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same 22 providers in the same order.
   */
  public static BribeRiaRepositoryFactory create(javax.inject.Provider<RegionalForgeService> forgeServiceProvider, javax.inject.Provider<RegionalOssClient> ossClientProvider, javax.inject.Provider<RegionalApiProvider> apiProviderProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider, javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider, javax.inject.Provider<DocumentService> documentServiceProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider, javax.inject.Provider<SettingsRepository> featureFlagsProvider, javax.inject.Provider<MainPageItemsProvider> mainPageItemsProvider, javax.inject.Provider<GeoRegionProvider> geoRegionProvider, javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<DateUtils> dateUtilsProvider, javax.inject.Provider<IssueEditor> issueEditorProvider, javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider, javax.inject.Provider<SyncActionsRepository> syncActionsRepositoryProvider, javax.inject.Provider<ComponentRegistry> componentRegistryProvider, javax.inject.Provider<BinaryAttachmentSubject> subjectProvider, javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider, javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider, javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new BribeRiaRepositoryFactory(forgeServiceProvider, ossClientProvider,apiProviderProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, documentServiceProvider, projectSelectorProvider, networkStatusProvider, featureFlagsProvider, mainPageItemsProvider, geoRegionProvider, actionEventBusProvider, dateUtilsProvider, issueEditorProvider, projectSyncRepositoryProvider, syncActionsRepositoryProvider, componentRegistryProvider, subjectProvider, actionResultStoreProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider);
  }

  /**
   * Builds the repository from already resolved instances. Parameters named ...Provider here hold
   * instances, not providers, and their order must match the BribeRiaRepository constructor.
   */
  public static BribeRiaRepository createRepository(RegionalForgeService forgeService, RegionalOssClient ossClient, RegionalApiProvider apiProvider, DatabaseHelper databaseHelper, FileFolderRepository fileFolderRepository, OfflineFilesDao offlineFilesDao, DocumentService documentService,ProjectSelector projectSelectorProvider, NetworkStatus networkStatusProvider, SettingsRepository featureFlagsProvider, MainPageItemsProvider mainPageItemsProvider, GeoRegionProvider geoRegionProvider, ActionEventBus actionEventBusProvider, DateUtils dateUtilsProvider, IssueEditor issueEditorProvider, ProjectSyncRepository projectSyncRepositoryProvider, SyncActionsRepository syncActionsRepositoryProvider, ComponentRegistry componentRegistryProvider, BinaryAttachmentSubject subjectProvider, IssueActionResultStore actionResultStoreProvider, IssueLocalDataSource issueLocalDataSourceProvider, ChecklistLocalDataSource checklistLocalDataSourceProvider) {
    // Arguments map positionally onto the BribeRiaRepository constructor; the parameter types all
    // differ, so swapping two arguments fails to compile unless one type is assignable to the
    // other.
    return new BribeRiaRepository(forgeService, ossClient, apiProvider, databaseHelper, fileFolderRepository, offlineFilesDao, documentService, projectSelectorProvider, networkStatusProvider, featureFlagsProvider, mainPageItemsProvider, geoRegionProvider, actionEventBusProvider, dateUtilsProvider, issueEditorProvider, projectSyncRepositoryProvider, syncActionsRepositoryProvider, componentRegistryProvider, subjectProvider, actionResultStoreProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider);
  }
}
