/*
 * Routes each queued sync action to the handler that owns its action type, and wraps that
 * handler's work in a shared Observable that records the action's queue status. dispatch resolves
 * a handler through syncManagerFor. For issue-scoped actions, syncManagerFor also switches on the
 * issue type through issueSyncManagerFor. executeWithManager then turns a missing handler into an
 * error; otherwise it subscribes to the handler's sync once, marking the action RUNNING at the
 * start and COMPLETE when it ends. The handlers and the status repository are fixed at
 * construction and shared by every dispatch call.
 */
package app.sync;

import sync.ProjectSyncManager;

import sync.DailyLogSyncManager;

import app.actionqueue.ActionQueueStatus;
import app.discard.SyncActionsRepository;
import app.briberia.BribeRiaRepository;
import app.util.AppUtils2;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.IssueTypeActionData;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.issue.IssueType;

public class ActionDispatcher {

    /**
     * Serves two groups of actions. The first is issue actions whose payload names the BribeRia
     * issue type. The second is the field-issue metadata actions (types, root causes, templates,
     * custom attributes, required attributes), which reach it with no issue-type check.
     */
    private final ActionSyncManager issueSyncManager;
    private final ActionSyncManager markupSyncManager;
    private final ActionSyncManager calloutSyncManager;
    private final ActionSyncManager checklistSyncManager;
    private final ActionSyncManager downloadSyncManager;
    private final ActionSyncManager folderMetadataSyncManager;
    private final ActionSyncManager userPermissionSyncManager;
    private final ActionSyncManager lbsSyncManager;
    private final ActionSyncManager dailyLogSyncManager;
    private final ActionSyncManager rfiSyncManager;
    private final ActionSyncManager selranexSyncManager;
    private final ActionSyncManager locationSyncManager;
    private final ActionSyncManager calibrationSyncManager;
    private final ActionSyncManager projectSyncManager;
    /**
     * Status sink written by markRunning and markComplete; dispatch never reads from it.
     */
    private final SyncActionsRepository actionStatusTracker;

    /**
     * Each handler type must implement ActionSyncManager to be assigned below. Permission and user
     * syncs use ChecklistDataSource, and SYNC_PROJECTS uses ProjectSyncManager.
     */
    public ActionDispatcher(

            BribeRiaRepository issueSyncManager,

            MarkupActionHandler markupSyncManager,

            SyncCalloutsActionHandler calloutSyncManager,

            ChecklistSyncManager checklistSyncManager,

            DownloadSyncManager downloadSyncManager,

            FolderSyncHandler folderMetadataSyncManager,

            ChecklistDataSource userPermissionSyncManager,

            LbsSyncHandler lbsSyncManager,

            DailyLogSyncManager dailyLogSyncManager,

            RfiSyncManager rfiSyncManager,

            SelranexSyncAction selranexSyncManager,

            LocationSyncHandler locationSyncManager,

            CalibrationActionHandler calibrationSyncManager,

            ProjectSyncManager projectSyncManager,
            SyncActionsRepository syncActionsRepository) {
        this.issueSyncManager = issueSyncManager;
        this.markupSyncManager = markupSyncManager;
        this.calloutSyncManager = calloutSyncManager;
        this.checklistSyncManager = checklistSyncManager;
        this.downloadSyncManager = downloadSyncManager;
        this.folderMetadataSyncManager = folderMetadataSyncManager;
        this.userPermissionSyncManager = userPermissionSyncManager;
        this.lbsSyncManager = lbsSyncManager;
        this.dailyLogSyncManager = dailyLogSyncManager;
        this.rfiSyncManager = rfiSyncManager;
        this.selranexSyncManager = selranexSyncManager;
        this.locationSyncManager = locationSyncManager;
        this.calibrationSyncManager = calibrationSyncManager;
        this.projectSyncManager = projectSyncManager;

        this.actionStatusTracker = syncActionsRepository;
    }

    /**
     * Handler lookup runs at call time, before anyone subscribes. So if reading an issue action's
     * IssueTypeActionData throws, the exception escapes from dispatch itself rather than arriving
     * as an Observable error. Example: a CREATE_ISSUE action of type BribeRia yields
     * issueSyncManager's sync stream, and a SYNC_PROJECTS action yields projectSyncManager's.
     */
    public rx.Observable<ActionEntity> dispatch(ActionEntity action) {
        return executeWithManager(action, syncManagerFor(action));
    }

    /**
     * Only BribeRia has a manager. Any other issue type logs an error and returns null, which
     * dispatch turns into an UNKNOWN_SERVICE error.
     */
    private ActionSyncManager issueSyncManagerFor(IssueType issueType) {
        final ActionSyncManager manager;
        switch (issueType) {
            case BribeRia:
                manager = issueSyncManager;
                break;

            default:
                timber.log.Timber.e("Missing issue sync manager for type %s", issueType);
                manager = null;
                break;
        }
        return manager;
    }

    // Picks the sync manager responsible for the action's type; null if none handles it.
    private ActionSyncManager syncManagerFor(ActionEntity action) {
        final ActionSyncManager syncManager;
        // Several action types share one handler by falling through case labels. An ActionType
        // with no case here reaches default, and the returned Observable fails with
        // UNKNOWN_SERVICE.
        switch (action.getActionType()) {
            case CREATE_ISSUE:
            case SYNC_ISSUE:
            case SYNC_BASE_ISSUES:
            case SYNC_PROJECT_ISSUES:
            case SYNC_PROJECT_FIELD_ISSUES:
            case UPDATE_ISSUE:
            case UPDATE_ISSUE_LINKED_DOCUMENT_V2:
            case CREATE_ISSUE_COMMENT:
            case CREATE_ISSUE_ATTACHMENT:
            case DELETE_ISSUE_ATTACHMENT:
            case CREATE_ISSUE_ATTACHMENT_V2:
            case DELETE_ISSUE_ATTACHMENT_V2:
                // These issue-scoped actions are routed by the issue type stored in their action
                // data, not by action type alone. The parsed type goes to issueSyncManagerFor, so
                // any type other than BribeRia resolves to null.
                IssueType issueType = action.extractActionDataFromAction(IssueTypeActionData.class).getIssueType();
                syncManager = issueSyncManagerFor(issueType);
                break;

            case SYNC_MARKUP:
            case SYNC_MARKUPS:
            case CREATE_MARKUP:
            case UPDATE_MARKUP:
            case DELETE_MARKUP:
                syncManager = markupSyncManager;
                break;

            case SYNC_CHECKLIST_LIST:
            case SYNC_LARGE_CHECKLIST_LIST:
            case DOWNLOAD_LARGE_CHECKLIST_LIST:
            case SYNC_CHECKLIST:
            case CREATE_CHECKLIST_FROM_TEMPLATE:

            case SYNC_OSS_CHECKLIST_TEMPLATES_LIST:

            case UPDATE_CHECKLIST:
            case UPDATE_CHECKLIST_SECTION:
            case UPDATE_CHECKLIST_SECTION_ITEM:
            case CLEAR_CHECKLIST_ARCHIVED_ITEMS:
            case SYNC_CHECKLIST_TEMPLATE_LIST:
            case SYNC_CHECKLIST_TEMPLATE:
            case CREATE_CHECKLIST_ITEM_ATTACHMENT:
            case SYNC_CHECKLIST_SIGNATURE:
            case SYNC_CHECKLIST_SIGNATURE_LIST:
            case UPDATE_CHECKLIST_SIGNATURE:
            case UPDATE_CHECKLIST_SIGNATURE_ITEM:
            case DELETE_CHECKLIST_SIGNATURE_ITEM:
            case SYNC_CHECKLIST_ISSUE_METADATA:
            case SYNC_CHECKLIST_ISSUE_METADATA_LIST:
            case MARK_CHECKLIST_ARCHIVED_LIST:
                syncManager = checklistSyncManager;
                break;

            case DOWNLOAD_FILE:
            case DOWNLOAD_FOLDER:
            case RETRY_DOWNLOAD:
                syncManager = downloadSyncManager;
                break;

            case DOWNLOAD_FOLDER_METADATA:
                syncManager = folderMetadataSyncManager;
                break;

            case SYNC_PROJECT_USERS_AND_ROLES:
            case SYNC_PROJECT_USERS:
            case SYNC_PROJECT_COMPANIES:
            case SYNC_PROJECT_ROLES:
            case SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS:
            case SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS:
            case SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS:
            case SYNC_CURRENT_USER_RFI_PERMISSIONS:
                syncManager = userPermissionSyncManager;
                break;

            case SYNC_FIELD_ISSUE_TYPES:
            case SYNC_FIELD_ISSUE_ROOT_CAUSES:
            case SYNC_FIELD_ISSUE_TEMPLATES:
            case SYNC_FIELD_ISSUE_TEMPLATE_CATEGORIES:
            case SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING:
            case SYNC_ISSUE_CUSTOM_ATTR_DEFINITION:
            case SYNC_ISSUE_CUSTOM_ATTR_MAPPING:
            case SYNC_FIELD_ISSUE_REQUIRED_ATTRIBUTES:
                // Field-issue metadata actions go straight to issueSyncManager with no issue-type
                // lookup, unlike the issue actions in the first group.
                syncManager = issueSyncManager;
                break;

            case SYNC_CALLOUTS:
                syncManager = calloutSyncManager;
                break;

            case SYNC_LBS:
                syncManager = lbsSyncManager;
                break;

            case SYNC_DAILY_LOGS:
            case SYNC_DAILY_LOG_WIDGET:
            case SYNC_DAILY_LOG_WIDGET_BY_DAILY_LOG_ID:
            case SYNC_DAILY_LOG_BY_ID:
            case CREATE_DAILY_LOG:
            case SYNC_DAILY_LOG_LIST:
            case UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER:
            case UPDATE_DAILY_LOG_WEATHER:
            case CREATE_DAILY_LOG_LABOR_ITEM:
            case UPDATE_DAILY_LOG_LABOR_ITEM:
            case DELETE_DAILY_LOG_LABOR_ITEM:
            case UPDATE_DAILY_LOG_NOTE:
            case UPDATE_DAILY_LOG:
            case CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT:
            case DELETE_DAILY_LOG_ATTACHMENT:
                syncManager = dailyLogSyncManager;
                break;

            case SYNC_RFIS_V2:
            case SYNC_RFI_V2:
            case SYNC_PROJECT_RFIS_V2:
            case CREATE_RFI_V2:
            case UPDATE_RFI_V2:
            case CREATE_RFI_COMMENT:
            case CREATE_RFI_ATTACHMENT:
            case DELETE_RFI_ATTACHMENT:
                syncManager = rfiSyncManager;
                break;

            case SYNC_SUBMITTALS:
            case SYNC_SUBMITTALS_METADATA:
            case SYNC_SUBMITTALS_ITEM_ATTACHMENTS:
            case SYNC_SUBMITTALS_SPECS:
            case SYNC_SUBMITTALS_USERS_ME:
                syncManager = selranexSyncManager;
                break;

            case SYNC_LOCATIONS_2D:
                syncManager = locationSyncManager;
                break;

            case SYNC_CALIBRATION_DATA:
            case UPDATE_CALIBRATION_DATA:
                syncManager = calibrationSyncManager;
                break;

            case SYNC_PROJECTS:
                syncManager = projectSyncManager;
                break;

            // Any action type not listed above gets no handler, and executeWithManager reports it
            // as UNKNOWN_SERVICE.
            default:
                syncManager = null;
        }
        return syncManager;
    }

    /**
     * The handler's sync(action) is called while this chain is built, but no status is written
     * until the first subscriber arrives.
     */
    @NonNull
    private rx.Observable<ActionEntity> executeWithManager(ActionEntity action, ActionSyncManager syncManager) {
        // A missing handler yields an immediate error. Because the status callbacks are never
        // attached, no RUNNING or COMPLETE entry is written for the action.
        if (syncManager == null) {
            return rx.Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_SERVICE));
        }
        // first() keeps only the handler's first emission and then unsubscribes; if the handler
        // completes without emitting, first() signals NoSuchElementException instead.
        // doOnSubscribe and doOnTerminate sit above publish, so with autoConnect the upstream is
        // subscribed once, on the first subscriber. Both status writes therefore happen once per
        // dispatch, not once per subscriber. COMPLETE is written on success and on error alike,
        // but not if the stream is unsubscribed before it terminates.
        return syncManager.sync(action)
                .first()
                .compose(AppUtils2.getIoTransformer())
                .doOnSubscribe(() -> markRunning(action))
                .doOnTerminate(() -> markComplete(action))
                .publish()
                .autoConnect();
    }

    /**
     * Runs when the shared upstream is first subscribed, before the handler's first emission.
     */
    private void markRunning(ActionEntity action) {
        actionStatusTracker.addInspection(action, ActionQueueStatus.RUNNING);
    }

    /**
     * Runs for failures as well as successes, so COMPLETE does not by itself mean the sync
     * succeeded.
     */
    private void markComplete(ActionEntity action) {
        actionStatusTracker.addInspection(action, ActionQueueStatus.COMPLETE);
    }
}
