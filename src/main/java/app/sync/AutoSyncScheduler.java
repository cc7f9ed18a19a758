/*
 * Starts background sync work once per instance, and only when metadata sync is enabled in
 * settings. start() launches three independent subscriptions whose results are discarded and whose
 * errors are logged with Timber. restoreMetadataSync queues a DOWNLOAD_FOLDER_METADATA action for
 * each project that already has root folders. scheduleAllProjects reruns issue, RFI and
 * folder-metadata syncs whenever the selected project changes. restorePaginationFailures resubmits
 * actions recorded as pagination failures. The returned Subscriptions are not kept, so nothing in
 * this class can stop the jobs once started.
 */
package app.sync;

import app.data.repository.MainPageItemsProvider;
import app.issues.format.IssueDisplayHelper;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.List;

import rx.Observable;

public class AutoSyncScheduler {

    // Set on the first call to start(); later calls do nothing.
    private volatile boolean started = false;

    /**
     * Receives resubmitted failed actions and new DOWNLOAD_FOLDER_METADATA actions.
     */
    private final ActionQueueManager actionQueue;
    private final ProjectSelector projectRepository;
    private final MetadataRepository metadataRepository;
    private final IssueSyncService issueSyncService;
    private final SettingsRepository settingsRepository;
    /**
     * Both source and sink of pagination-failure records: it lists them and deletes them after
     * each retry decision.
     */
    private final DatabaseHelper actionDatabase;
    private final MainPageItemsProvider featureConfig;
    private final RfiDataRepository rfiSyncService;

    public AutoSyncScheduler(
            ActionQueueManager actionQueue,
            ProjectSelector projectRepository,
            MetadataRepository metadataRepository,
            IssueSyncService issueSyncService,
            SettingsRepository settingsRepository,
            DatabaseHelper actionDatabase,
            MainPageItemsProvider featureConfig,
            RfiDataRepository rfiSyncService) {
        this.actionQueue = actionQueue;
        this.projectRepository = projectRepository;
        this.metadataRepository = metadataRepository;
        this.issueSyncService = issueSyncService;
        this.settingsRepository = settingsRepository;
        this.actionDatabase = actionDatabase;
        this.featureConfig = featureConfig;
        this.rfiSyncService = rfiSyncService;
    }

    /**
     * The flag is set before the settings check. If metadata sync is disabled at the first call,
     * later calls still do nothing, even after the setting changes. When enabled, the three jobs
     * are subscribed in the order shown.
     */
    public void start() {
        if (!started) {
            started = true;

            if (settingsRepository.isMetadataSyncEnabled()) {
                restoreMetadataSync();

                scheduleAllProjects();

                restorePaginationFailures();
            }
        }
    }

    /**
     * switchMap drops the work for a previous project as soon as a new selected id arrives.
     * distinctUntilChanged compares ProjectEntity values by equals. Example: ids A, A, B fetch A
     * twice but schedule A once if the two results are equal, and B's arrival cancels A's running
     * sync chain.
     */
    private void scheduleAllProjects() {
        projectRepository.selectedProjectId()
                .switchMap(this::fetchProject)
                .distinctUntilChanged()
                .switchMap(this::scheduleProjectAutoSync)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ignored -> { },
                        error -> timber.log.Timber.e((Throwable) error, "Project auto sync failed"));
    }

    /**
     * Null lists are filtered out, and each remaining action becomes its own retry. flatMap
     * subscribes to each retry without waiting for the previous one to finish. lastOrDefault(TRUE)
     * reduces everything to a single value, which is TRUE when nothing was emitted.
     */
    private void restorePaginationFailures() {
        actionDatabase.getFailedActionsForType(DatabaseHelper.FailedActionType.PAGINATION_FAILURE)
                .filter(AutoSyncScheduler::isListPresent)
                .switchMap(rx.Observable::from)
                .flatMap(this::retryAction)
                .lastOrDefault(Boolean.TRUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ignored -> { },
                        error -> timber.log.Timber.e((Throwable) error, "Pagination failure retry failed"));
    }

    /**
     * Keeps null lists away from Observable.from, which rejects null.
     */
    private static Boolean isListPresent(List list) {
        return list != null;
    }

    // Re-queues the failed action unless it is an immediate sync or the flag is set;
    // the failure record is removed in every case.
    private Observable retryAction(ActionEntity action) {
        // Reads the session-expired setting by blocking the calling thread until that Observable
        // emits its first value.
        final Boolean sessionExpired = settingsRepository.observeSessionExpired().toBlocking().first();
        if (action.getActionPriority() == ActionPriority.IMMEDIATE_SYNC || sessionExpired) {
            return actionDatabase.deletePaginationFailures(action.id());
        }

        timber.log.Timber.d("Retrying action %s", action.id());

        // The failure record is deleted only after submit emits. If submit errors first, the
        // record stays, and the error reaches the error handler in restorePaginationFailures.
        return actionQueue.submit(action)
                .switchMap(r -> loadActionsForRetry(action, r));
    }

    private Observable loadActionsForRetry(ActionEntity action, ActionEntity r) {
        return actionDatabase.deletePaginationFailures(action.id());
    }

    /**
     * Runs only when some project is selected, but then walks every project in the first
     * allProjects snapshot, not just the selected one. concatMap handles one project at a time, so
     * each project's folder lookup and queued action finish before the next project starts.
     */
    private void restoreMetadataSync() {
        if (projectRepository.hasSelectedProjectId()) {
            projectRepository.allProjects()
                    .first()
                    .switchMap(rx.Observable::from)
                    .concatMap(this::loadMetadataForProject)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(ignored -> { },
                            error -> timber.log.Timber.e((Throwable) error, "Metadata sync restore failed"));
        }
    }

    private Observable loadMetadataForProject(ProjectEntity project) {
        return metadataRepository.observeRootFolders(project.id())
                .first()
                .switchMap(folders -> restoreMetadataIfNeeded(project, folders));
    }

    /**
     * An empty root-folder list means there is nothing to restore, and it yields TRUE so concatMap
     * can move on. A non-empty list, for example three root folders, queues one metadata download
     * for the project.
     */
    private Observable restoreMetadataIfNeeded(ProjectEntity project, List folders) {
        final Observable observable;
        if (folders.size() > 0) {
            timber.log.Timber.d("Restoring metadata sync for project %s", project.id());
            observable = createFolderMetadataAction(project);
        } else {
            timber.log.Timber.d("No metadata sync to be restored for project %s", project.id());
            observable = rx.Observable.just(Boolean.TRUE);
        }
        return observable;
    }

    /**
     * Queues a DOWNLOAD_FOLDER_METADATA action at BACKGROUND_SYNC priority, carrying the project
     * serialized to JSON. ActionDispatcher routes that type to its folder-metadata handler. Each
     * emission of submit is mapped to true.
     */
    private Observable<Boolean> createFolderMetadataAction(ProjectEntity project) {
        return actionQueue.submit(
                ActionEntity.create(
                        ActionType.DOWNLOAD_FOLDER_METADATA,
                        project.toJsonString(),
                        ActionPriority.BACKGROUND_SYNC))
                .map(ignored -> true);
    }

    /**
     * Takes only the current value for the id. Later edits to the same project do not restart
     * scheduling on their own; a newly selected id does.
     */
    private Observable<ProjectEntity> fetchProject(String projectId) {
        return projectRepository.projectById(projectId)
                .first();
    }

    /**
     * RFIs sync only when the project's RFI flag is set and IssueDisplayHelper.isEditable also
     * allows it. Both skip paths emit TRUE so the chain keeps going. syncRfis returns an RxJava 2
     * stream, which is converted to RxJava 1 with a BUFFER backpressure strategy.
     */
    private Observable syncRfisIfNeeded(ProjectEntity project, Boolean rfisShouldBeSynced) {
        Observable rfisSyncedHolder;
        if (rfisShouldBeSynced) {
            if (IssueDisplayHelper.isEditable(featureConfig, settingsRepository)) {
                rfisSyncedHolder =
                        RxJavaInterop.toV1Observable(rfiSyncService
                                        .syncRfis(null, false),
                                io.reactivex.BackpressureStrategy.BUFFER);
            } else {
                rfisSyncedHolder = rx.Observable.just(Boolean.TRUE);
            }
        } else {
            timber.log.Timber.d("RFIs sync - not needed for project %s. Aborting.", project.id());
            rfisSyncedHolder = rx.Observable.just(Boolean.TRUE);
        }
        return rfisSyncedHolder;
    }

    /**
     * A FOLDERS_METADATA flag of true queues the same metadata action as the startup restore;
     * false emits TRUE so the final stage still produces a value.
     */
    private Observable syncFoldersIfNeeded(ProjectEntity project, Boolean foldersShouldBeSynced) {
        Observable foldersSyncedHolder;
        if (foldersShouldBeSynced) {
            foldersSyncedHolder = createFolderMetadataAction(project);
        } else {
            timber.log.Timber.d("Folders metadata sync - not needed for project %s. Aborting.", project.id());
            foldersSyncedHolder = rx.Observable.just(Boolean.TRUE);
        }
        return foldersSyncedHolder;
    }

    private static ProjectEntity passThroughProject(ProjectEntity project, Boolean ignored) {
        return project;
    }

    /**
     * Returning folders unchanged makes the caller's switchMap mean: after the RFI stage emits,
     * switch to the folder stage.
     */
    private static Observable passThroughSecond(Observable folders, Boolean ignored) {
        return folders;
    }

    private static Observable passThroughFirst(Observable rfis, Boolean ignored) {
        return rfis;
    }

    // Field issues are synced first, then RFIs, then folder metadata; the project is emitted at the end.
    private Observable scheduleProjectAutoSync(ProjectEntity project) {
        timber.log.Timber.d("Scheduling project auto sync, %s", project.id());

        // These stages are only assembled here and are subscribed when the switchMaps below reach
        // them. Each new emission of a project's sync flag restarts that stage.
        final Observable rfis = projectRepository.syncInProgressFor(project.id(), SyncType.PROJECT_RFIS)
                .switchMap(needed -> syncRfisIfNeeded(project, needed));

        final Observable issues = issueSyncService.syncAllIssueTypes(IssueType.BribeRia, false);

        final Observable folders = projectRepository.syncInProgressFor(project.id(), SyncType.FOLDERS_METADATA)
                .switchMap(needed -> syncFoldersIfNeeded(project, needed));

        // Each switchMap starts the next stage on every emission of the previous one, and cancels
        // the instance it started before. If issues emit twice, the RFI and folder stages restart,
        // and the project is emitted once per folder-stage emission.
        return issues
                .switchMap((rx.functions.Func1<Boolean, Observable>) result -> passThroughFirst(rfis, result))
                .switchMap(result -> passThroughSecond(folders, (Boolean) result))
                .map(result -> passThroughProject(project, (Boolean) result));
    }
}
