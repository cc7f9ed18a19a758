package app.sync;

import app.discard.SyncActionsRepository;
import app.briberia.BribeRiaRepository;

/**
 * Each get() builds a new ActionDispatcher and resolves all fifteen providers every time.
 */
public final class ActionDispatcherFactory implements Q9.a_2<ActionDispatcher> {
  private final Q9.a_2<BribeRiaRepository> issueSyncManagerProvider;

  private final Q9.a_2<MarkupActionHandler> markupSyncManagerProvider;

  private final Q9.a_2<SyncCalloutsActionHandler> calloutSyncManagerProvider;

  private final Q9.a_2<ChecklistActionHandler> checklistSyncManagerProvider;

  private final Q9.a_2<DownloadSyncManager> downloadSyncManagerProvider;

  private final Q9.a_2<FolderSyncHandler> folderMetadataSyncManagerProvider;

  private final Q9.a_2<ProjectSyncActionHandler> userPermissionSyncManagerProvider;

  private final Q9.a_2<LbsSyncHandler> lbsSyncManagerProvider;

  private final Q9.a_2<DailyLogSyncer> dailyLogSyncManagerProvider;

  private final Q9.a_2<RfiSyncManager> rfiSyncManagerProvider;

  private final Q9.a_2<SelranexSyncAction> selranexSyncManagerProvider;

  private final Q9.a_2<LocationSyncHandler> locationSyncManagerProvider;

  private final Q9.a_2<CalibrationActionHandler> calibrationSyncManagerProvider;

  private final Q9.a_2<ProjectMetadataSync> projectSyncManagerProvider;

  private final Q9.a_2<SyncActionsRepository> actionStatusTrackerProvider;

  /**
   * Every provider has a distinct type, so the compiler rejects a swapped argument. The order
   * still mirrors ActionDispatcher's constructor: issue, markup, callout, checklist, download,
   * folder metadata, user permission, LBS, daily log, RFI, selranex, location, calibration,
   * project, then the status tracker.
   */
  public ActionDispatcherFactory(Q9.a_2<BribeRiaRepository> issueSyncManagerProvider,
      Q9.a_2<MarkupActionHandler> markupSyncManagerProvider,
      Q9.a_2<SyncCalloutsActionHandler> calloutSyncManagerProvider,
      Q9.a_2<ChecklistActionHandler> checklistSyncManagerProvider,
      Q9.a_2<DownloadSyncManager> downloadSyncManagerProvider,
      Q9.a_2<FolderSyncHandler> folderMetadataSyncManagerProvider,
      Q9.a_2<ProjectSyncActionHandler> userPermissionSyncManagerProvider,
      Q9.a_2<LbsSyncHandler> lbsSyncManagerProvider,
      Q9.a_2<DailyLogSyncer> dailyLogSyncManagerProvider,
      Q9.a_2<RfiSyncManager> rfiSyncManagerProvider,
      Q9.a_2<SelranexSyncAction> selranexSyncManagerProvider,
      Q9.a_2<LocationSyncHandler> locationSyncManagerProvider,
      Q9.a_2<CalibrationActionHandler> calibrationSyncManagerProvider,
      Q9.a_2<ProjectMetadataSync> projectSyncManagerProvider,
      Q9.a_2<SyncActionsRepository> actionStatusTrackerProvider) {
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
   * Static entry point, equivalent to calling the constructor.
   */
  public static ActionDispatcherFactory create(Q9.a_2<BribeRiaRepository> issueSyncManagerProvider,
      Q9.a_2<MarkupActionHandler> markupSyncManagerProvider,
      Q9.a_2<SyncCalloutsActionHandler> calloutSyncManagerProvider,
      Q9.a_2<ChecklistActionHandler> checklistSyncManagerProvider,
      Q9.a_2<DownloadSyncManager> downloadSyncManagerProvider,
      Q9.a_2<FolderSyncHandler> folderMetadataSyncManagerProvider,
      Q9.a_2<ProjectSyncActionHandler> userPermissionSyncManagerProvider,
      Q9.a_2<LbsSyncHandler> lbsSyncManagerProvider,
      Q9.a_2<DailyLogSyncer> dailyLogSyncManagerProvider,
      Q9.a_2<RfiSyncManager> rfiSyncManagerProvider,
      Q9.a_2<SelranexSyncAction> selranexSyncManagerProvider,
      Q9.a_2<LocationSyncHandler> locationSyncManagerProvider,
      Q9.a_2<CalibrationActionHandler> calibrationSyncManagerProvider,
      Q9.a_2<ProjectMetadataSync> projectSyncManagerProvider,
      Q9.a_2<SyncActionsRepository> actionStatusTrackerProvider) {
    return new ActionDispatcherFactory(issueSyncManagerProvider, markupSyncManagerProvider, calloutSyncManagerProvider, checklistSyncManagerProvider, downloadSyncManagerProvider, folderMetadataSyncManagerProvider, userPermissionSyncManagerProvider, lbsSyncManagerProvider, dailyLogSyncManagerProvider, rfiSyncManagerProvider, selranexSyncManagerProvider, locationSyncManagerProvider, calibrationSyncManagerProvider, projectSyncManagerProvider, actionStatusTrackerProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the handlers. Arguments pass through in
   * constructor order.
   */
  public static ActionDispatcher newInstance(BribeRiaRepository issueSyncManager,
      MarkupActionHandler markupSyncManager, SyncCalloutsActionHandler calloutSyncManager,
      ChecklistActionHandler checklistSyncManager, DownloadSyncManager downloadSyncManager,
      FolderSyncHandler folderMetadataSyncManager,
      ProjectSyncActionHandler userPermissionSyncManager, LbsSyncHandler lbsSyncManager,
      DailyLogSyncer dailyLogSyncManager, RfiSyncManager rfiSyncManager,
      SelranexSyncAction selranexSyncManager, LocationSyncHandler locationSyncManager,
      CalibrationActionHandler calibrationSyncManager, ProjectMetadataSync projectSyncManager,
      SyncActionsRepository actionStatusTracker) {
    return new ActionDispatcher(issueSyncManager, markupSyncManager, calloutSyncManager, checklistSyncManager, downloadSyncManager, folderMetadataSyncManager, userPermissionSyncManager, lbsSyncManager, dailyLogSyncManager, rfiSyncManager, selranexSyncManager, locationSyncManager, calibrationSyncManager, projectSyncManager, actionStatusTracker);
  }

  @Override
  public ActionDispatcher get() {
    return newInstance(issueSyncManagerProvider.get(), markupSyncManagerProvider.get(), calloutSyncManagerProvider.get(), checklistSyncManagerProvider.get(), downloadSyncManagerProvider.get(), folderMetadataSyncManagerProvider.get(), userPermissionSyncManagerProvider.get(), lbsSyncManagerProvider.get(), dailyLogSyncManagerProvider.get(), rfiSyncManagerProvider.get(), selranexSyncManagerProvider.get(), locationSyncManagerProvider.get(), calibrationSyncManagerProvider.get(), projectSyncManagerProvider.get(), actionStatusTrackerProvider.get());
  }
}
