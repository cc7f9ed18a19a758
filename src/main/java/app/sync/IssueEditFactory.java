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
 * Factory for creating instances of {@link FileDownloadRepository}.
 */
public final class IssueEditFactory implements Q9.a_2<FileDownloadRepository> {

  /**
   * The field order matches the constructor parameters, and get passes the providers to provide in
   * this same order.
   */
  private final Q9.a_2<RegionalForgeService> firstProvider;

  private final Q9.a_2<RegionalOssClient> secondProvider;

  private final Q9.a_2<FileFolderRepository> thirdProvider;

  private final Q9.a_2<OfflineFilesDao> fourthProvider;

  private final Q9.a_2<PendingDownloadDao> fifthProvider;

  private final Q9.a_2<ViewerFileStore> sixthProvider;

  private final Q9.a_2<ManifestBuilder> seventhProvider;

  private final Q9.a_2<GeoRegionProvider> eighthProvider;

  private final Q9.a_2<ProjectSelector> ninthProvider;

  private final Q9.a_2<FileListSubject> tenthProvider;

  private final Q9.a_2<FolderUrnSubject> eleventhProvider;

  private final Q9.a_2<SettingsRepository> twelfthProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public IssueEditFactory(Q9.a_2<RegionalForgeService> firstProvider,
      Q9.a_2<RegionalOssClient> secondProvider,
      Q9.a_2<FileFolderRepository> thirdProvider,
      Q9.a_2<OfflineFilesDao> fourthProvider,
      Q9.a_2<PendingDownloadDao> fifthProvider,
      Q9.a_2<ViewerFileStore> sixthProvider, Q9.a_2<ManifestBuilder> seventhProvider,
      Q9.a_2<GeoRegionProvider> eighthProvider, Q9.a_2<ProjectSelector> ninthProvider,
      Q9.a_2<FileListSubject> tenthProvider,
      Q9.a_2<FolderUrnSubject> eleventhProvider, Q9.a_2<SettingsRepository> twelfthProvider) {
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
  public static IssueEditFactory create(Q9.a_2<RegionalForgeService> firstProvider,
      Q9.a_2<RegionalOssClient> secondProvider,
      Q9.a_2<FileFolderRepository> thirdProvider,
      Q9.a_2<OfflineFilesDao> fourthProvider,
      Q9.a_2<PendingDownloadDao> fifthProvider,
      Q9.a_2<ViewerFileStore> sixthProvider, Q9.a_2<ManifestBuilder> seventhProvider,
      Q9.a_2<GeoRegionProvider> eighthProvider, Q9.a_2<ProjectSelector> ninthProvider,
      Q9.a_2<FileListSubject> tenthProvider,
      Q9.a_2<FolderUrnSubject> eleventhProvider, Q9.a_2<SettingsRepository> twelfthProvider) {
    return new IssueEditFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, without any providers. The argument
   * order must match the FileDownloadRepository constructor.
   */
  public static FileDownloadRepository provide(RegionalForgeService regionalForgeService,
      RegionalOssClient regionalOssClient, FileFolderRepository fileFolderRepository,
      OfflineFilesDao offlineFilesDao, PendingDownloadDao pendingDownloadDao,
      ViewerFileStore viewerFileStore, ManifestBuilder manifestBuilder,
      GeoRegionProvider regionIndex, ProjectSelector repository,
      FileListSubject fileListSubject, FolderUrnSubject folderUrnSubject,
      SettingsRepository settingsRepository) {
    return new FileDownloadRepository(regionalForgeService, regionalOssClient, fileFolderRepository, offlineFilesDao, pendingDownloadDao, viewerFileStore, manifestBuilder, regionIndex, repository, fileListSubject, folderUrnSubject, settingsRepository);
  }

  /**
   * Resolves all twelve providers on every call and returns a new FileDownloadRepository each
   * time. This factory caches nothing.
   */
  @Override
  public FileDownloadRepository get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get(), twelfthProvider.get());
  }
}
