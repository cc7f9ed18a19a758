/*
 * Builds OfflineRecordRepository objects for dependency injection from twelve injected Providers.
 * The constructor and create only store the providers, so no dependency is resolved until get
 * runs. get then resolves each provider and hands the results to the static provide, which calls
 * the repository constructor by position. Manual wiring can call provide directly with ready-made
 * instances and skip the providers entirely.
 */
package app.sync;

import app.assignee.GeoRegionProvider;
import app.database.PendingDownloadDao;
import app.folders.FolderUrnSubject;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.util.ManifestBuilder;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Factory for creating instances of {@link OfflineRecordRepository}.
 */
public final class IssueEditFactory implements javax.inject.Provider<OfflineRecordRepository> {

  /**
   * Each field holds a Provider rather than an instance, so each get call receives whatever that
   * provider returns at that moment, fresh or shared depending on its binding.
   */
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<RegionalOssClient> regionalOssClientProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider;

  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

  private final javax.inject.Provider<ManifestBuilder> manifestBuilderProvider;

  private final javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<FileListSubject> fileListSubjectProvider;

  private final javax.inject.Provider<FolderUrnSubject> folderUrnSubjectProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Only stores references; no provider is called here, so building the factory constructs none of
   * the dependencies.
   */
  public IssueEditFactory(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<ManifestBuilder> manifestBuilderProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<FileListSubject> fileListSubjectProvider,
      javax.inject.Provider<FolderUrnSubject> folderUrnSubjectProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.regionalOssClientProvider = regionalOssClientProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.pendingDownloadDaoProvider = pendingDownloadDaoProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.manifestBuilderProvider = manifestBuilderProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.fileListSubjectProvider = fileListSubjectProvider;
    this.folderUrnSubjectProvider = folderUrnSubjectProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, so wiring code can build
   * the factory without calling new.
   */
  public static IssueEditFactory create(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<ManifestBuilder> manifestBuilderProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<FileListSubject> fileListSubjectProvider,
      javax.inject.Provider<FolderUrnSubject> folderUrnSubjectProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    // The twelve parameters have distinct declared types, so passing two of them in swapped
    // positions fails to compile unless one type is assignable to the other.
    return new IssueEditFactory(regionalForgeServiceProvider, regionalOssClientProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, pendingDownloadDaoProvider, viewerFileStoreProvider, manifestBuilderProvider, geoRegionProviderProvider, projectSelectorProvider, fileListSubjectProvider, folderUrnSubjectProvider, settingsRepositoryProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, without any providers. The argument
   * order must match the OfflineRecordRepository constructor.
   */
  public static OfflineRecordRepository provide(RegionalForgeService regionalForgeService,
      RegionalOssClient regionalOssClient, FileFolderRepository fileFolderRepository,
      OfflineFilesDao offlineFilesDao, PendingDownloadDao pendingDownloadDao,
      ViewerFileStore viewerFileStore, ManifestBuilder manifestBuilder,
      GeoRegionProvider geoRegionProvider, ProjectSelector projectSelector,
      FileListSubject fileListSubject, FolderUrnSubject folderUrnSubject,
      SettingsRepository settingsRepository) {
    // Creates a new repository on every call; no argument is checked for null here, so a null
    // dependency reaches the OfflineRecordRepository constructor unchanged.
    return new OfflineRecordRepository(regionalForgeService, regionalOssClient, fileFolderRepository, offlineFilesDao, pendingDownloadDao, viewerFileStore, manifestBuilder, geoRegionProvider, projectSelector, fileListSubject, folderUrnSubject, settingsRepository);
  }

  /**
   * Resolves all twelve providers on every call and returns a new OfflineRecordRepository each
   * time. This factory caches nothing.
   */
  @Override
  public OfflineRecordRepository get() {
    // Java evaluates these arguments left to right, so providers are resolved in field order. An
    // exception from one provider stops the later ones from being resolved, and no repository is
    // built.
    return provide(regionalForgeServiceProvider.get(), regionalOssClientProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), pendingDownloadDaoProvider.get(), viewerFileStoreProvider.get(), manifestBuilderProvider.get(), geoRegionProviderProvider.get(), projectSelectorProvider.get(), fileListSubjectProvider.get(), folderUrnSubjectProvider.get(), settingsRepositoryProvider.get());
  }
}
