/*
 * Supplies ActionDispatcher instances for javax.inject injection, holding one Provider per
 * dispatcher dependency. The constructor and create only store the fifteen Providers, so no
 * dependency is resolved until get() runs. get() then asks each Provider for a value and passes
 * the results, in constructor order, to newInstance, which calls the ActionDispatcher constructor.
 * Every get() therefore returns a new dispatcher; whether its handlers are shared with other
 * dispatchers depends on what the Providers return.
 */
package app.sync;

import sync.ProjectSyncManager;

import sync.DailyLogSyncManager;

import app.discard.SyncActionsRepository;
import app.briberia.BribeRiaRepository;

public final class ActionDispatcherFactory implements javax.inject.Provider<ActionDispatcher> {
  /**
   * Its BribeRiaRepository becomes the dispatcher's issue handler, used for both BribeRia issue
   * actions and field-issue metadata actions.
   */
  private final javax.inject.Provider<BribeRiaRepository> issueSyncManagerProvider;

  private final javax.inject.Provider<MarkupActionHandler> markupSyncManagerProvider;

  private final javax.inject.Provider<SyncCalloutsActionHandler> calloutSyncManagerProvider;

  private final javax.inject.Provider<ChecklistSyncManager> checklistSyncManagerProvider;

  private final javax.inject.Provider<DownloadSyncManager> downloadSyncManagerProvider;

  private final javax.inject.Provider<FolderSyncHandler> folderMetadataSyncManagerProvider;

  /**
   * Its ChecklistDataSource becomes the dispatcher's handler for project users, companies, roles
   * and current-user permission syncs.
   */
  private final javax.inject.Provider<ChecklistDataSource> userPermissionSyncManagerProvider;

  private final javax.inject.Provider<LbsSyncHandler> lbsSyncManagerProvider;

  private final javax.inject.Provider<DailyLogSyncManager> dailyLogSyncManagerProvider;

  private final javax.inject.Provider<RfiSyncManager> rfiSyncManagerProvider;

  private final javax.inject.Provider<SelranexSyncAction> selranexSyncManagerProvider;

  private final javax.inject.Provider<LocationSyncHandler> locationSyncManagerProvider;

  private final javax.inject.Provider<CalibrationActionHandler> calibrationSyncManagerProvider;

  private final javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider;

  /**
   * Supplies the SyncActionsRepository that receives each dispatched action's RUNNING and COMPLETE
   * status writes.
   */
  private final javax.inject.Provider<SyncActionsRepository> actionStatusTrackerProvider;

  /**
   * Every provider has a distinct type, so the compiler rejects a swapped argument. The order
   * still mirrors ActionDispatcher's constructor: issue, markup, callout, checklist, download,
   * folder metadata, user permission, LBS, daily log, RFI, selranex, location, calibration,
   * project, then the status tracker.
   */
  public ActionDispatcherFactory(javax.inject.Provider<BribeRiaRepository> issueSyncManagerProvider,
      javax.inject.Provider<MarkupActionHandler> markupSyncManagerProvider,
      javax.inject.Provider<SyncCalloutsActionHandler> calloutSyncManagerProvider,
      javax.inject.Provider<ChecklistSyncManager> checklistSyncManagerProvider,
      javax.inject.Provider<DownloadSyncManager> downloadSyncManagerProvider,
      javax.inject.Provider<FolderSyncHandler> folderMetadataSyncManagerProvider,
      javax.inject.Provider<ChecklistDataSource> userPermissionSyncManagerProvider,
      javax.inject.Provider<LbsSyncHandler> lbsSyncManagerProvider,
      javax.inject.Provider<DailyLogSyncManager> dailyLogSyncManagerProvider,
      javax.inject.Provider<RfiSyncManager> rfiSyncManagerProvider,
      javax.inject.Provider<SelranexSyncAction> selranexSyncManagerProvider,
      javax.inject.Provider<LocationSyncHandler> locationSyncManagerProvider,
      javax.inject.Provider<CalibrationActionHandler> calibrationSyncManagerProvider,
      javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider,
      javax.inject.Provider<SyncActionsRepository> actionStatusTrackerProvider) {
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.markupSyncManagerProvider = markupSyncManagerProvider;
    this.calloutSyncManagerProvider = calloutSyncManagerProvider;
    this.checklistSyncManagerProvider = checklistSyncManagerProvider;
    this.downloadSyncManagerProvider = downloadSyncManagerProvider;
    this.folderMetadataSyncManagerProvider = folderMetadataSyncManagerProvider;
    this.userPermissionSyncManagerProvider = userPermissionSyncManagerProvider;
    this.lbsSyncManagerProvider = lbsSyncManagerProvider;
    this.dailyLogSyncManagerProvider = dailyLogSyncManagerProvider;
    this.rfiSyncManagerProvider = rfiSyncManagerProvider;
    this.selranexSyncManagerProvider = selranexSyncManagerProvider;
    this.locationSyncManagerProvider = locationSyncManagerProvider;
    this.calibrationSyncManagerProvider = calibrationSyncManagerProvider;
    this.projectSyncManagerProvider = projectSyncManagerProvider;
    this.actionStatusTrackerProvider = actionStatusTrackerProvider;
  }

  /**
   * Static equivalent of the constructor. It resolves nothing; it only wraps the fifteen Providers
   * for a later get().
   */
  public static ActionDispatcherFactory create(javax.inject.Provider<BribeRiaRepository> issueSyncManagerProvider,
      javax.inject.Provider<MarkupActionHandler> markupSyncManagerProvider,
      javax.inject.Provider<SyncCalloutsActionHandler> calloutSyncManagerProvider,
      javax.inject.Provider<ChecklistSyncManager> checklistSyncManagerProvider,
      javax.inject.Provider<DownloadSyncManager> downloadSyncManagerProvider,
      javax.inject.Provider<FolderSyncHandler> folderMetadataSyncManagerProvider,
      javax.inject.Provider<ChecklistDataSource> userPermissionSyncManagerProvider,
      javax.inject.Provider<LbsSyncHandler> lbsSyncManagerProvider,
      javax.inject.Provider<DailyLogSyncManager> dailyLogSyncManagerProvider,
      javax.inject.Provider<RfiSyncManager> rfiSyncManagerProvider,
      javax.inject.Provider<SelranexSyncAction> selranexSyncManagerProvider,
      javax.inject.Provider<LocationSyncHandler> locationSyncManagerProvider,
      javax.inject.Provider<CalibrationActionHandler> calibrationSyncManagerProvider,
      javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider,
      javax.inject.Provider<SyncActionsRepository> actionStatusTrackerProvider) {
    return new ActionDispatcherFactory(issueSyncManagerProvider, markupSyncManagerProvider, calloutSyncManagerProvider, checklistSyncManagerProvider, downloadSyncManagerProvider, folderMetadataSyncManagerProvider, userPermissionSyncManagerProvider, lbsSyncManagerProvider, dailyLogSyncManagerProvider, rfiSyncManagerProvider, selranexSyncManagerProvider, locationSyncManagerProvider, calibrationSyncManagerProvider, projectSyncManagerProvider, actionStatusTrackerProvider);
  }

  /**
   * For callers that already hold the dependencies and want to skip the Providers. Each call
   * builds a new ActionDispatcher, and the arguments are passed through in the same order the
   * dispatcher's constructor declares them.
   */
  public static ActionDispatcher newInstance(BribeRiaRepository issueSyncManager,
      MarkupActionHandler markupSyncManager, SyncCalloutsActionHandler calloutSyncManager,
      ChecklistSyncManager checklistSyncManager, DownloadSyncManager downloadSyncManager,
      FolderSyncHandler folderMetadataSyncManager,
      ChecklistDataSource userPermissionSyncManager, LbsSyncHandler lbsSyncManager,
      DailyLogSyncManager dailyLogSyncManager, RfiSyncManager rfiSyncManager,
      SelranexSyncAction selranexSyncManager, LocationSyncHandler locationSyncManager,
      CalibrationActionHandler calibrationSyncManager, ProjectSyncManager projectSyncManager,
      SyncActionsRepository actionStatusTracker) {
    return new ActionDispatcher(issueSyncManager, markupSyncManager, calloutSyncManager, checklistSyncManager, downloadSyncManager, folderMetadataSyncManager, userPermissionSyncManager, lbsSyncManager, dailyLogSyncManager, rfiSyncManager, selranexSyncManager, locationSyncManager, calibrationSyncManager, projectSyncManager, actionStatusTracker);
  }

  /**
   * Calls each Provider's get() on every invocation, left to right in parameter order. If one
   * Provider throws, construction stops and later Providers are never asked. The fifteen values
   * then go through newInstance, so the result is always a freshly constructed dispatcher.
   */
  @Override
  public ActionDispatcher get() {
    return newInstance(issueSyncManagerProvider.get(), markupSyncManagerProvider.get(), calloutSyncManagerProvider.get(), checklistSyncManagerProvider.get(), downloadSyncManagerProvider.get(), folderMetadataSyncManagerProvider.get(), userPermissionSyncManagerProvider.get(), lbsSyncManagerProvider.get(), dailyLogSyncManagerProvider.get(), rfiSyncManagerProvider.get(), selranexSyncManagerProvider.get(), locationSyncManagerProvider.get(), calibrationSyncManagerProvider.get(), projectSyncManagerProvider.get(), actionStatusTrackerProvider.get());
  }
}
