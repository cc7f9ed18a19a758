/*
 * Assembles IssueSyncService objects from fifteen injected providers. get() reads each provider
 * once in field order and passes the values by position to newInstance, which forwards them to the
 * IssueSyncService constructor. No instance is cached, so each get() builds a new service.
 * ChecklistRepositoryFactory takes an IssueSyncService as its last input and also receives many of
 * the same dependency types directly, so whether the repository and its service share those
 * objects depends on the providers.
 */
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

public final class IssueSyncServiceFactory implements javax.inject.Provider<IssueSyncService> {
  /**
   * First of fifteen; the field order here is the argument order used by create, newInstance and
   * get().
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * SessionUserSync is also handed to ChecklistRepository, which holds this service too.
   */
  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<ActionRequestHandler> actionRequestHandlerProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  /**
   * OfflineFilesDao is also given to RfiSyncManager, so both objects would hold the same instance
   * if the provider shares one.
   */
  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * ChecklistRepository receives the same ActionQueueManager type along with this service, so it
   * may reach a queue manager both ways.
   */
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The doubled suffix is literal: a provider whose get() returns a GeoRegionProvider object.
   */
  private final javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider;

  /**
   * IssueEditor likewise reaches ChecklistRepository directly and, if the providers share it,
   * through this service.
   */
  private final javax.inject.Provider<IssueEditor> issueEditorProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  /**
   * ComponentRegistry is passed through like every other dependency; nothing in this factory calls
   * it.
   */
  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * ChecklistLocalDataSource is the last input here and also feeds ChecklistCreator and
   * ChecklistRepository.
   */
  private final javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  /**
   * Stores references only; no provider runs here.
   */
  public IssueSyncServiceFactory(
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<ActionRequestHandler> actionRequestHandlerProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<IssueEditor> issueEditorProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.actionRequestHandlerProvider = actionRequestHandlerProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.issueAttachmentSyncProvider = issueAttachmentSyncProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  /**
   * Static entry point; the fifteen provider types all differ and Provider is invariant in its
   * type argument, so a provider in the wrong slot fails to compile.
   */
  public static IssueSyncServiceFactory create(
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<ActionRequestHandler> actionRequestHandlerProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<IssueAttachmentSync> issueAttachmentSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<IssueEditor> issueEditorProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    return new IssueSyncServiceFactory(
        projectSelectorProvider,
        sessionUserSyncProvider,
        actionRequestHandlerProvider,
        fileFolderRepositoryProvider,
        offlineFilesDaoProvider,
        issueAttachmentSyncProvider,
        databaseHelperProvider,
        actionQueueManagerProvider,
        settingsRepositoryProvider,
        geoRegionProviderProvider,
        issueEditorProvider,
        dateUtilsProvider,
        componentRegistryProvider,
        issueLocalDataSourceProvider,
        checklistLocalDataSourceProvider);
  }

  /**
   * Builds a service from dependencies already in hand, skipping the providers.
   */
  public static IssueSyncService newInstance(
      ProjectSelector projectSelector,
      SessionUserSync sessionUserSync,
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
        sessionUserSync,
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

   @Override
  public IssueSyncService get() {
    // Arguments are evaluated left to right, so the providers run in field order, each once; an
    // exception from one stops the rest and no service is built.
    return newInstance(
        projectSelectorProvider.get(),
        sessionUserSyncProvider.get(),
        actionRequestHandlerProvider.get(),
        fileFolderRepositoryProvider.get(),
        offlineFilesDaoProvider.get(),
        issueAttachmentSyncProvider.get(),
        databaseHelperProvider.get(),
        actionQueueManagerProvider.get(),
        settingsRepositoryProvider.get(),
        geoRegionProviderProvider.get(),
        issueEditorProvider.get(),
        dateUtilsProvider.get(),
        componentRegistryProvider.get(),
        issueLocalDataSourceProvider.get(),
        checklistLocalDataSourceProvider.get());
  }
}
