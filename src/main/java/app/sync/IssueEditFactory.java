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
   * The field order matches the constructor parameters, and get passes the providers to provide in
   * this same order.
   */
  private final javax.inject.Provider<RegionalForgeService> firstProvider;

  private final javax.inject.Provider<RegionalOssClient> secondProvider;

  private final javax.inject.Provider<FileFolderRepository> thirdProvider;

  private final javax.inject.Provider<OfflineFilesDao> fourthProvider;

  private final javax.inject.Provider<PendingDownloadDao> fifthProvider;

  private final javax.inject.Provider<ViewerFileStore> sixthProvider;

  private final javax.inject.Provider<ManifestBuilder> seventhProvider;

  private final javax.inject.Provider<GeoRegionProvider> eighthProvider;

  private final javax.inject.Provider<ProjectSelector> ninthProvider;

  private final javax.inject.Provider<FileListSubject> tenthProvider;

  private final javax.inject.Provider<FolderUrnSubject> eleventhProvider;

  private final javax.inject.Provider<SettingsRepository> twelfthProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public IssueEditFactory(javax.inject.Provider<RegionalForgeService> firstProvider,
      javax.inject.Provider<RegionalOssClient> secondProvider,
      javax.inject.Provider<FileFolderRepository> thirdProvider,
      javax.inject.Provider<OfflineFilesDao> fourthProvider,
      javax.inject.Provider<PendingDownloadDao> fifthProvider,
      javax.inject.Provider<ViewerFileStore> sixthProvider, javax.inject.Provider<ManifestBuilder> seventhProvider,
      javax.inject.Provider<GeoRegionProvider> eighthProvider, javax.inject.Provider<ProjectSelector> ninthProvider,
      javax.inject.Provider<FileListSubject> tenthProvider,
      javax.inject.Provider<FolderUrnSubject> eleventhProvider, javax.inject.Provider<SettingsRepository> twelfthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
  }

  /**
   * Static alternative to the constructor, with the same twelve providers in the same order.
   */
  public static IssueEditFactory create(javax.inject.Provider<RegionalForgeService> firstProvider,
      javax.inject.Provider<RegionalOssClient> secondProvider,
      javax.inject.Provider<FileFolderRepository> thirdProvider,
      javax.inject.Provider<OfflineFilesDao> fourthProvider,
      javax.inject.Provider<PendingDownloadDao> fifthProvider,
      javax.inject.Provider<ViewerFileStore> sixthProvider, javax.inject.Provider<ManifestBuilder> seventhProvider,
      javax.inject.Provider<GeoRegionProvider> eighthProvider, javax.inject.Provider<ProjectSelector> ninthProvider,
      javax.inject.Provider<FileListSubject> tenthProvider,
      javax.inject.Provider<FolderUrnSubject> eleventhProvider, javax.inject.Provider<SettingsRepository> twelfthProvider) {
    return new IssueEditFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, without any providers. The argument
   * order must match the OfflineRecordRepository constructor.
   */
  public static OfflineRecordRepository provide(RegionalForgeService regionalForgeService,
      RegionalOssClient regionalOssClient, FileFolderRepository fileFolderRepository,
      OfflineFilesDao offlineFilesDao, PendingDownloadDao pendingDownloadDao,
      ViewerFileStore viewerFileStore, ManifestBuilder manifestBuilder,
      GeoRegionProvider regionIndex, ProjectSelector repository,
      FileListSubject fileListSubject, FolderUrnSubject folderUrnSubject,
      SettingsRepository settingsRepository) {
    return new OfflineRecordRepository(regionalForgeService, regionalOssClient, fileFolderRepository, offlineFilesDao, pendingDownloadDao, viewerFileStore, manifestBuilder, regionIndex, repository, fileListSubject, folderUrnSubject, settingsRepository);
  }

  /**
   * Resolves all twelve providers on every call and returns a new OfflineRecordRepository each
   * time. This factory caches nothing.
   */
  @Override
  public OfflineRecordRepository get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get(), twelfthProvider.get());
  }
}
