/*
 * Accepts actions, stamps them with the selected project and skips any whose latest inspection is
 * still ADDED or RUNNING. Remaining IMMEDIATE_SYNC actions are dispatched at once; other actions
 * go to the sync queue, the background queue, the general action store, or per-issue queues when
 * serialized issue actions are enabled. Each queue is drained by an Rx pipeline built in
 * subscribeQueue: a change on the queue or an internal trigger re-reads the network mode and the
 * cellular-data setting, and runQueuedAction dispatches one action and fires the trigger for the
 * next. start() wires up the queues, and the offline flag is rewritten by those pipelines and read
 * when immediate actions are submitted. Attempts and failures are recorded as inspections, and
 * operation starts and completions are sent to analytics.
 */
package app.sync;

import app.actionqueue.ActionQueueInspectionEntity;
import app.actionqueue.ActionQueueStatus;
import app.analytics.Analytics;
import app.discard.SyncActionsRepository;
import app.briberia.IssueActionQueue;
import app.briberia.IssueActionQueueManager;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.network.DataDogTracker;
import app.network.NetworkStatus;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import logging.AppLogger;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.google.gson.Gson;

import errorreporting.ActionInvocationException;
import errorreporting.AttachmentErrorEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

/**
 * Manages custom sequential action queues
 */
public class ActionQueueManager {

    private final ConnectivityMonitor network;
    private final ActionDispatcher actionApi;
    private final SettingsRepository preferences;
    private final SyncActionQueue actionStore;
    private final IssueActionQueueManager issueRepository;
    private final ActionQueue syncQueue;
    private final ActionQueue backgroundQueue;
    private final DataDogTracker analytics;
    private final Gson gson;

    /**
     * Set by the first start() call; later calls only log a warning.
     */
    private volatile boolean started = false;
    /**
     * Overwritten by runQueuedAction on every network/settings emission of any queue pipeline;
     * runAction reads it to refuse online-only IMMEDIATE_SYNC actions while offline.
     */
    private volatile boolean offline;

    private final NetworkStatus networkErrors;

    // The subscriptions for each of the issue action queues, mapped against the issue ID
    private Map<String, Subscription> queuesByIssueId = new HashMap<>();

    // A tracker that tells us if an action is in progress
    private final SyncActionsRepository actionStatusTracker;

    public ActionQueueManager(ActionDispatcher actionApi,
                              ConnectivityMonitor network,
                              NetworkStatus networkErrors,
                              SettingsRepository preferences,
                              SyncActionQueue actionStore,
                              IssueActionQueueManager issueRepository,
                              PassThroughActionHandler syncQueue,
                              PassThroughActionHandler backgroundQueue,
                              SyncActionsRepository actionStatusTracker,
                              DataDogTracker analytics) {
        this.actionApi = actionApi;
        this.network = network;
        this.networkErrors = networkErrors;
        this.preferences = preferences;
        this.actionStore = actionStore;
        this.issueRepository = issueRepository;
        this.syncQueue = syncQueue;
        this.backgroundQueue = backgroundQueue;
        this.actionStatusTracker = actionStatusTracker;
        this.analytics = analytics;
        this.gson = new Gson();

        // An IMMEDIATE_SYNC action submitted before any queue pipeline has emitted is judged by
        // this snapshot of network availability.
        this.offline = !network.isNetworkAvailable();
    }

    /**
     * Add the queues passed to the correct data structure.
     *
     * @param queues A list of queues to add
     */
    private void addQueuesForIssues(List<IssueActionQueue> queues) {
        // Each queue is subscribed with UPDATE priority and its subscription stored under its
        // issue ID, replacing any earlier map entry for that ID.
        if (!queues.isEmpty()) {
            for (IssueActionQueue queue : queues) {
                queuesByIssueId.put(queue.getIssueId(), subscribeQueue(queue, ActionPriority.UPDATE));
            }
        }
    }

    private static void reportQueueCreationError(Throwable throwable) {
        AppLogger.report(new AttachmentErrorEvent(
                "An error occurred while creating IssueActionQueues", throwable));
    }

    private Subscription subscribeQueue(final ActionQueue queue, final ActionPriority priority) {
        // The trigger lets runQueuedAction restart the pipeline after each dispatched action, so
        // the queue keeps draining without waiting for the queue itself to emit.
        final rx.subjects.PublishSubject<ActionEntity> trigger = rx.subjects.PublishSubject.create();
        // startWith(null) fires the pipeline once on subscription so a queue that already holds
        // actions starts draining; the entity is ignored downstream, and switchMap drops the
        // previous network/settings subscription on each new emission so only the latest one can
        // call runQueuedAction.
        return Observable.merge(queue.observe2().startWith((ActionEntity) null).onBackpressureBuffer(), trigger)
                .switchMap((ActionEntity entity) -> combineNetworkAndSyncSettings(entity))
                .onBackpressureBuffer()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(pair -> runQueuedAction(priority, queue, trigger, (Pair) pair));
    }

    private void observeIssueQueues() {
        // The empty-queue callback is registered before any issue queue is subscribed, so a queue
        // that empties later is unsubscribed and removed from queuesByIssueId.
        issueRepository.setQueueEmptyCallback(issueId -> onQueueEmpty(issueId));

        // Only the first total count is used: zero yields an empty list without calling
        // observeQueues, and a positive count subscribes each queue in every list observeQueues
        // emits; errors are only reported.
        issueRepository.observeTotalActionCount()
                .first()
                .switchMap(count -> loadIssueActions(count))
                .compose(AppUtils2.getIoTransformer())
                .subscribe(
                        queues -> addQueuesForIssues(queues),
                        throwable -> reportQueueCreationError(throwable)
                );
    }

    /**
     * Handles when an {@link IssueActionQueue} is empty:
     * removes the subscription to that queue.
     */
    private Unit onQueueEmpty(final String queueKey) {
        // An issue ID with no stored subscription is ignored.
        final Subscription subscription = queuesByIssueId.get(queueKey);
        if (null != subscription) {
            AppLogger.debug("IssueActionQueue is now empty. Unsubscribing from it; issueId: %s", queueKey);
            subscription.unsubscribe();
            queuesByIssueId.remove(queueKey);
        }
        // Unit.INSTANCE is returned because the callback is a Kotlin function type.
        return Unit.INSTANCE;
    }

    private void enqueueAction(final ActionEntity action, final boolean atBeginning, boolean forceRebind) {
        // Both the setting and the repository's check must pass for an action to go to a per-issue
        // queue; otherwise it goes to the shared action store, at the front when atBeginning is
        // set, as for UPDATE_FIRST.
        if (preferences.isSerializedIssuesActionsEnabled() && issueRepository.isSyncAction(action)) {
            final boolean allowDuplicates = true;
            // Duplicates are allowed here; the only duplicate check on this path is the inspection
            // lookup in checkAlreadyRunning. If the repository returns null, no new pipeline is
            // subscribed.
            final IssueActionQueue issueActionQueue = issueRepository
                    .addToActionQueue(action, allowDuplicates, atBeginning, forceRebind);
            // subscribe only to queues that are not observed yet
            if (issueActionQueue != null && !issueActionQueue.isObserved()) {
                queuesByIssueId.put(
                        issueActionQueue.getIssueId(),
                        subscribeQueue(
                                issueActionQueue,
                                ActionPriority.UPDATE
                        )
                );
            }
        } else {
            if (atBeginning) {
                actionStore.enqueueFirst(action);
            } else {
                actionStore.enqueue(action);
            }
        }
    }

    private ActionEntity withProjectId(final ActionEntity entity) {
        // Replaces any project ID already on the action with the currently selected one, which may
        // be null; a null project ID later skips the duplicate check.
        return entity.toBuilder()
                .setProjectId(preferences.getSelectedProjectIdOrNull())
                .build();
    }

    private void handleInvokeError(ActionEntity entity, Throwable error) {
        AppLogger.debug(
                "handleInvokeActionException id = %s type = %s status = %s isNetworkError %s",
                entity.id(),
                entity.actionType(),
                entity.status(),
                networkErrors.isOnline());

        // A timeout counts as offline even when the network reports online, so it switches the
        // monitor offline instead of being reported as an invocation error.
        if (!networkErrors.isOnline() ||
                networkErrors.isTimeoutError(error)) {
            // offline or timed out --> mark the network as offline
            AppLogger.debug("Action failed because of no network, update network state. Action: %s", entity);
            network.goOffline();
        } else {
            // we were online --> report the failure
            String errorMessage = String.format(
                    "Error occurred while invoking action id = %s type = %s status = %s",
                    entity.id(),
                    entity.actionType(),
                    entity.status());

            AppLogger.report(new ActionInvocationException(errorMessage, error));
        }
    }

    private Observable<ActionEntity> invokeAction(final ActionEntity entity) {
        AppLogger.debug("Invoking action: %s", entity);
        // Dispatches directly, bypassing every queue; on failure the action gets a FAILED
        // inspection, the error goes through handleInvokeError and is then re-emitted to the
        // caller. first() keeps only the first result and, in RxJava 1, errors with
        // NoSuchElementException if the dispatch completes without one.
        return actionApi.dispatch(entity)
                .compose(AppUtils2.getIoTransformer())
                .map(action -> logActionCompleted(entity, action))
                .onErrorResumeNext((error) -> handleInvokeFailure(entity, error))
                .first();
    }

    private void invokeNextQueuedAction(final ActionQueue queue) {
        ActionEntity invokedAction;
        // The emptiness check, peek and onDequeued run under the queue's monitor as one step;
        // removeItem runs only after the dispatch below, whatever its outcome.
        synchronized (queue) {
            if (!queue.isEmpty() && queue.canProcess()) {
                invokedAction = queue.peek2();
                queue.onDequeued(invokedAction);
            } else {
                return;
            }
        }
        AppLogger.debug("Invoking action: %s", invokedAction);

        try {
            actionStatusTracker.addInspection(invokedAction, ActionQueueStatus.ADDED);
            AppLogger.debug("invokeNextQueuedAction id = %s type = %s status = %s ", invokedAction.id(), invokedAction.actionType(), invokedAction.status());
            // Blocks the calling thread until the dispatch emits its first item or fails; any
            // error, including a completion with no item, lands in the catch block.
            actionApi.dispatch(invokedAction).toBlocking().first();
            // IMMEDIATE_SYNC and BACKGROUND_SYNC actions get no completion event here; for example
            // a SYNC action that succeeds is tracked as OperationCompleted with success=true.
            if (invokedAction.getActionPriority() != ActionPriority.IMMEDIATE_SYNC && invokedAction.getActionPriority() != ActionPriority.BACKGROUND_SYNC) {
                trackOperation(invokedAction, true, true);
            }
            AppLogger.debug("Action completed %s", invokedAction);
        } catch (Throwable error) {
            actionStatusTracker.addInspection(invokedAction, ActionQueueStatus.FAILED);
            AppLogger.debug("Failed invokeNextQueuedAction id = %s type = %s status = %s ", invokedAction.id(), invokedAction.actionType(), invokedAction.status());
            AppLogger.error(error, "Failed to invoke action %s %s", invokedAction, AppUtils.extractErrorBody(error));
            if (invokedAction.getActionPriority() != ActionPriority.IMMEDIATE_SYNC && invokedAction.getActionPriority() != ActionPriority.BACKGROUND_SYNC) {
                trackOperation(invokedAction, false, true);
            }
            // handleInvokeError either marks the network offline or reports the failure; the
            // failed action is removed from the queue below just like a successful one.
            handleInvokeError(invokedAction, error);
        }

        synchronized (queue) {
            // Logged counts are before and after removal, e.g. 3->2 when two actions remain.
            queue.removeItem(invokedAction);
            int remaining = queue.size();
            AppLogger.debug("Total actions in [%s,%s] queue : %s->%s", queue.getClass().getSimpleName(), invokedAction.actionType(), remaining + 1, remaining);
        }
    }

    /**
     * Returns true when the queue is empty; runQueuedAction dispatches only when this is false.
     */
    private boolean isQueueRunning(final ActionQueue queue) {
        boolean isEmpty;
        synchronized (queue) {
            isEmpty = queue.isEmpty();
        }
        return isEmpty;
    }

    private Observable<Boolean> checkAlreadyRunning(final ActionEntity action) {
        // Actions without a project ID are never treated as duplicates and skip the inspection
        // lookup.
        if (action.projectId() == null) {
            return Observable.just(false);
        }

        // first() ends the lookup after one emission, so submitAction runs the action at most once
        // per call.
        return actionStatusTracker
                .getInspectionsForAction(action)
                .first()
                .map(inspections -> isDuplicateRunning(action, inspections));
    }

    private Observable runAction(final ActionEntity action, final boolean forceRebind, final Boolean isDuplicateAction) {
        // A duplicate emits a single null and is neither dispatched nor queued.
        if (isDuplicateAction) {
            AppLogger.debug("Action %s already running, don't run it again", action.actionType());
            return Observable.just(null);
        }

        AppLogger.debug("ActionQueueManager got action - %s", action);

        switch (action.getActionPriority()) {
            case IMMEDIATE_SYNC:
                // The ADDED inspection is recorded before the offline check, so an action refused
                // as offline still has one; queued actions get theirs when invokeNextQueuedAction
                // picks them up.
                actionStatusTracker.addInspection(action, ActionQueueStatus.ADDED);
                if (offline && action.isOnlineAction()) {
                    return Observable.error(new ActionException(ActionException.ExceptionType.OFFLINE));
                } else {
                    return invokeAction(action);
                }
            case SYNC:
                // Queued paths emit a single null at once; the caller never sees the dispatch
                // result, which arrives later in the queue's pipeline.
                syncQueue.enqueue(action);
                trackOperation(action, true, false);
                return Observable.just(null);
            case BACKGROUND_SYNC:
                // Background actions are queued without an OperationStarted event.
                backgroundQueue.enqueue(action);
                return Observable.just(null);
            case UPDATE_FIRST:
                enqueueAction(action, true, forceRebind);
                trackOperation(action, true, false);
                return Observable.just(null);
            default:
                AppLogger.debug("Adding to update action queue id = %s type = %s status = %s ", action.id(), action.actionType(), action.status());
                enqueueAction(action, false, forceRebind);
                trackOperation(action, true, false);
                return Observable.just(null);
        }
    }

    /**
     * Logs the submitted action but passes the dispatcher's returned action through unchanged.
     */
    private static ActionEntity logActionCompleted(final ActionEntity invokedAction, final ActionEntity action) {
        AppLogger.debug("invokeAction action completed id = %s type = %s status = %s ", invokedAction.id(), invokedAction.actionType(), invokedAction.status());
        AppLogger.debug("Action completed %s", invokedAction);
        return action;
    }

    private Observable handleInvokeFailure(final ActionEntity action, final Throwable error) {
        // Same handling as the catch block in invokeNextQueuedAction, but the error is re-emitted
        // so the submitter of an IMMEDIATE_SYNC action receives it.
        actionStatusTracker.addInspection(action, ActionQueueStatus.FAILED);
        handleInvokeError(action, error);
        return Observable.error(error);
    }

    private static Boolean isDuplicateRunning(final ActionEntity action, final List<ActionQueueInspectionEntity> inspections) {
        // Only the first inspection in the list is checked; e.g. [RUNNING, FAILED] is a duplicate
        // while [FAILED, RUNNING] is not, and an empty list never is.
        if (inspections.size() > 0) {
            ActionQueueInspectionEntity inspection = inspections.get(0);
            if (inspection.getStatus() == ActionQueueStatus.RUNNING || inspection.getStatus() == ActionQueueStatus.ADDED) {
                AppLogger.debug("Action %s already running with status %s, ignoring action %s...", action.actionType(), inspection.getStatus(), action);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private Observable combineNetworkAndSyncSettings(final ActionEntity entity) {
        // The entity is not used; the stream emits a (mode, useCellular) pair each time either
        // source emits, once both have emitted at least once.
        return Observable.combineLatest(
                network.modeStream(),
                preferences.observeSyncUseCellularData(),
                Pair::new
        );
    }

    private void runQueuedAction(
            final ActionPriority priority,
            final ActionQueue queue,
            rx.subjects.PublishSubject trigger,
            final Pair pair
    ) {
        ConnectivityMonitor.NetworkMode networkMode = (ConnectivityMonitor.NetworkMode) pair.first;
        boolean isSyncUseCellularData = (Boolean) pair.second;
        // Either the user setting or the priority can allow cellular; e.g. with the setting false
        // and a priority that disallows cellular, actions run only on WIFI, while with the setting
        // true they run in any mode except OFFLINE.
        boolean canSyncUsingCellularData = isSyncUseCellularData || priority.isAllowSyncOnCellularData();
        // Every queue pipeline writes this flag, so it reflects the latest emission of whichever
        // pipeline ran last.
        offline = networkMode == ConnectivityMonitor.NetworkMode.OFFLINE;

        if ((canSyncUsingCellularData && !offline) ||
                (!canSyncUsingCellularData &&
                        (networkMode == ConnectivityMonitor.NetworkMode.WIFI))) {
            AppLogger.debug("Running action from queue");
            // Dispatches one action only when the queue is non-empty and can process, then fires
            // the trigger so switchMap re-subscribes and the next action is considered; when the
            // network check fails nothing fires the trigger, and the queue waits for the next
            // network or settings change.
            if (!isQueueRunning(queue)) {
                if (queue.canProcess()) {
                    invokeNextQueuedAction(queue);
                    trigger.onNext(null);
                }
            }
        } else {
            AppLogger.debug("In offline mode, actions will wait until back online");
        }
    }

    private Observable<List<IssueActionQueue>> loadIssueActions(final Integer totalActionCount) {
        // Zero or negative counts skip observing the queues and yield an empty list.
        if (totalActionCount > 0) {
            return issueRepository.observeQueues();
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    public void start() {
        if (!started) {
            started = true;
            // The subscriptions to the three fixed queues are not kept, so nothing here
            // unsubscribes them.
            subscribeQueue(actionStore, ActionPriority.UPDATE);
            subscribeQueue(syncQueue, ActionPriority.SYNC);
            subscribeQueue(backgroundQueue, ActionPriority.BACKGROUND_SYNC);

            // With serialized issue actions, actionStore reloads all but the types passed here, and
            // issue queues are then observed separately.
            if (preferences.isSerializedIssuesActionsEnabled()) {
                actionStore.reload(IssueActionQueueManager.Companion.getActionTypeValues());
                observeIssueQueues();
            } else {
                actionStore.reloadAll();
            }

            actionStatusTracker.closeInspectionsDatabase();
        } else {
            AppLogger.warn("ActionsQueueManager already started !");
        }
    }

    /**
     * Called on submission with isCompleted=false (event OperationStarted, no success key) and
     * from invokeNextQueuedAction with isCompleted=true, which adds success; the action is
     * included both as Gson JSON and as its toString text, and the same map goes to the span and
     * to the analytics event.
     */
    public void trackOperation(ActionEntity actionEntity, boolean isSuccess, boolean isCompleted) {
        HashMap<String, String> metadata = new HashMap<>();

        if (isCompleted) {
            metadata.put("event", "OperationCompleted");
        } else {
            metadata.put("event", "OperationStarted");
        }

        metadata.put("actionName", actionEntity.actionType());
        metadata.put("module", ActionType.getModuleNameFromActionType(actionEntity.getActionType()));

        if (isCompleted) {
            metadata.put("success", String.valueOf(isSuccess));
        }

        metadata.put("action", gson.toJson(actionEntity));
        metadata.put("syncableAction", actionEntity.toString());
        metadata.put("syncUUID", actionEntity.id());

        analytics.startSyncPushSpan(metadata);
        Analytics.trackEvent("sync push operation", new JSONObject(metadata));
    }

    public Observable<ActionEntity> submit(final ActionEntity action) {
        // Same as submitAction without forcing a rebind.
        return submitAction(action, false);
    }

    /**
     * Submits an action with the selected project set on it. Unless the same action is already
     * running, it is invoked right away or added to a queue, depending on its priority.
     *
     * @param action            action entity to submit
     * @param forceActionRebind passed on when the action is added to an action queue
     * @return observable of the action
     */
    public Observable<ActionEntity> submitAction(final ActionEntity action, boolean forceActionRebind) {
        final ActionEntity actionWithProjectId = withProjectId(action);
        // switchMap runs the action once for the single duplicate-check result; queued priorities
        // emit null rather than the action.
        return checkAlreadyRunning(actionWithProjectId)
                .switchMap(op -> runAction(actionWithProjectId, forceActionRebind, op));
    }
}
