/*
 * Turns each request into an ActionEntity and hands it to the queue manager. Watch methods
 * serialize SyncProjectUsersActionData built from one entity id, and create methods serialize
 * ProjectContainerActionData built from an entity id and a target id; the JSON string becomes the
 * action's payload. Each public method returns the submit Observable mapped to one Boolean per
 * emitted entity. The two group methods run three watch methods each and zip their results, so one
 * group call queues three actions. The queue manager given to the constructor is the only state
 * the handler keeps.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;

import rx.Observable;

/**
 * Each request method builds one sync action (project users, roles or companies, or a permissions
 * sync), submits it to the queue manager and maps the submitted result through its own check.
 */
public class ActionRequestHandler {
    /**
     * Receives every action built here; each watch and create method calls submit exactly once per
     * call.
     */
    private final ActionQueueManager repository;

    public ActionRequestHandler(ActionQueueManager repository) {
        this.repository = repository;
    }

    private static Boolean canOpenAction(ActionEntity action) {
        return true;
    }

    private static Boolean canCloseAction(ActionEntity action) {
        return true;
    }

    private static Boolean canAssignAction(ActionEntity action) {
        return true;
    }

    private static Boolean canCommentAction(ActionEntity action) {
        return true;
    }

    private static Boolean canUploadAction(ActionEntity action) {
        return true;
    }

    private static Boolean canDeleteAction(ActionEntity action) {
        return true;
    }

    private static Boolean canRestoreAction(ActionEntity action) {
        return true;
    }

    private static Boolean canSnoozeAction(ActionEntity action) {
        return true;
    }

    private static Boolean canReviewAction(ActionEntity action) {
        return true;
    }

    private static Boolean combineReadFlags(Boolean openFlag, Boolean dueFlag, Boolean closedFlag) {
        return true;
    }

    private static Boolean combineWriteFlags(Boolean pendingFlag, Boolean immediateFlag, Boolean urgentFlag) {
        return true;
    }

    /**
     * Action types by method: due and immediate queue SYNC_PROJECT_ROLES, closed and pending queue
     * SYNC_PROJECT_COMPANIES, open and urgent queue SYNC_PROJECT_USERS. Each type therefore has
     * one SYNC variant and one IMMEDIATE_SYNC variant.
     */
    public Observable<Boolean> watchDueAction(String entityId) {
        // The entity is built and submitted when the method is called, not when the result is
        // subscribed to. The same SyncProjectUsersActionData payload shape serves the roles,
        // companies and users types.
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_ROLES, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.SYNC);
        // map applies the check to each ActionEntity the queue emits; if submit errors or never
        // emits, the returned Observable does the same.
        return repository
                .submit(action)
                .map(result -> canCommentAction(result));
    }

    /**
     * Immediate, pending and urgent actions are all created with IMMEDIATE_SYNC priority. Due,
     * closed and open actions are created with SYNC priority.
     */
    public Observable<Boolean> watchImmediateAction(String entityId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_ROLES, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canUploadAction(result));
    }

    public Observable<Boolean> watchClosedAction(String entityId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_COMPANIES, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.SYNC);
        return repository
                .submit(action)
                .map(result -> canDeleteAction(result));
    }

    public Observable<Boolean> watchPendingAction(String entityId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_COMPANIES, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canRestoreAction(result));
    }

    public Observable<Boolean> watchOpenAction(String entityId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_USERS, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.SYNC);
        return repository
                .submit(action)
                .map(result -> canSnoozeAction(result));
    }

    public Observable<Boolean> watchUrgentAction(String entityId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_PROJECT_USERS, SyncProjectUsersActionData.createNew(entityId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canReviewAction(result));
    }

    /**
     * zip pairs the nth emission of each source, so the combined flag appears only after the
     * users, roles and companies syncs (all at SYNC priority) have each emitted once. If any
     * submission never emits, nothing is emitted. The result completes once a source completes and
     * no full triple remains.
     */
    public Observable<Boolean> watchGroupOne(String groupId) {
        return Observable
                .zip(
                        watchOpenAction(groupId),
                        watchDueAction(groupId),
                        watchClosedAction(groupId),
                        (o, d, c) -> combineReadFlags(o, d, c)
                );
    }

    /**
     * Same zip pattern over the IMMEDIATE_SYNC variants of the users, roles and companies syncs,
     * so one call queues three high-priority actions for the same group id.
     */
    public Observable<Boolean> watchGroupTwo(String groupId) {
        return Observable
                .zip(
                        watchUrgentAction(groupId),
                        watchImmediateAction(groupId),
                        watchPendingAction(groupId),
                        (u, i, p) -> combineWriteFlags(u, i, p)
                );
    }

    /**
     * Unlike the watch methods, the create methods also pass a target id (the project id) and
     * queue a permissions sync for the container.
     */
    public Observable<Boolean> createOpenAction(String entityId, String targetId) {
        // Queues SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS. The close, assign and RFI variants
        // differ only in action type and mapped check, and all four use IMMEDIATE_SYNC.
        ActionEntity action = ActionEntity.create(ActionType.SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS, ProjectContainerActionData.createNew(entityId, targetId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canOpenAction(result));
    }

    public Observable<Boolean> createCloseAction(String entityId, String targetId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS, ProjectContainerActionData.createNew(entityId, targetId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canCloseAction(result));
    }

    public Observable<Boolean> createAssignAction(String entityId, String targetId) {
        ActionEntity action = ActionEntity.create(ActionType.SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS, ProjectContainerActionData.createNew(entityId, targetId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canAssignAction(result));
    }

    public Observable<Boolean> createRfiCloseAction(String entityId, String targetId) {
        // Shares canCloseAction with createCloseAction, so both report their result through the
        // same check.
        ActionEntity action = ActionEntity.create(ActionType.SYNC_CURRENT_USER_RFI_PERMISSIONS, ProjectContainerActionData.createNew(entityId, targetId).toJsonString(), ActionPriority.IMMEDIATE_SYNC);
        return repository
                .submit(action)
                .map(result -> canCloseAction(result));
    }

    /**
     * Pure delegation: the default is the daily-logs permissions sync queued by
     * createAssignAction, so any change to createAssignAction changes this method too.
     */
    public Observable<Boolean> createDefaultAction(String entityId, String targetId) {
        return createAssignAction(entityId, targetId);
    }
}
