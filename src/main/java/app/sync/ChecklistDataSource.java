/*
 * Turns queued sync actions into RxJava Observables. sync() switches on the action type and hands
 * the action to one private method. That method reads the project id, and for Daily Logs also the
 * container id, from the action's data. It then calls ProjectSyncRepository or the regional Daily
 * Logs API and maps the result back to the same ActionEntity. The users, companies and roles reads
 * log any error and re-emit it unchanged. The Daily Logs path also writes the permission level and
 * role into the project database, and can delete the container's local daily logs.
 */
package app.sync;

import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import app.assignee.UserPreferences;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermission;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsPermissionResponse;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;

import java.util.List;

import rx.Observable;
import sync.ProjectSyncRepository;
import logging.AppLogger;

/**
 * Project Data Source used to sync Project Users, Companies, Roles and Permissions for Users
 */
public class ChecklistDataSource implements ActionSyncManager {

    /**
     * Source of every project fetch and permission sync here except Daily Logs, which goes through
     * dailyLogsApi.
     */
    private final ProjectSyncRepository projectRepository;
    /**
     * getApi() is called on each Daily Logs sync, so every action uses whatever API instance the
     * provider returns at that moment.
     */
    private final RegionalApiProvider dailyLogsApi;
    private SettingsRepository settings;
    /**
     * Receives the ProjectExtraDataEntity built from the Daily Logs permission response.
     */
    private DatabaseHelper projectDb;
    /**
     * Touched only when the Daily Logs permission level comes back as None.
     */
    private DailyLogLocalStore dailyLogLocalStore;

    public ChecklistDataSource(RegionalForgeService forgeService, UserPreferences userPreferences, DatabaseHelper db,
                               RegionalApiProvider dailyLogsApi, SettingsRepository settings, ProjectSyncRepository projectRepository,
                               DailyLogLocalStore dailyLogsDBHelper) {
        this.projectDb = db;
        this.dailyLogLocalStore = dailyLogsDBHelper;
        this.dailyLogsApi = dailyLogsApi;
        this.settings = settings;
        this.projectRepository = projectRepository;
    }

    /**
     * The Boolean from syncRfiUserForProject is not inspected, so the action is emitted whether it
     * is true or false.
     */
    private static ActionEntity completeRfiSync(ActionEntity action, Boolean isAvailable) {
        return action;
    }

    /**
     * Logs the failure and wraps the same throwable in an error Observable, so onErrorResumeNext
     * in syncProjectRoles only adds a log line and the caller still receives the original error.
     */
    private static Observable onProjectRolesSyncError(Throwable throwable) {
        AppLogger.Logger.e("Project Roles sync failed, retrying");
        return Observable.error(throwable);
    }

    /**
     * Ignores the fetched roles list and returns the action unchanged as the success value.
     */
    private static ActionEntity completeProjectRolesSync(ActionEntity actionEntity, List roles) {
        return actionEntity;
    }

    /**
     * Ignores the fetched users list; the action itself is what syncProjectUsers emits.
     */
    private static ActionEntity completeProjectUsersSync(ActionEntity actionEntity, List users) {
        return actionEntity;
    }

    /**
     * Same pattern as onProjectRolesSyncError: log, then pass the identical throwable on as an
     * error.
     */
    private static Observable onProjectUsersSyncError(Throwable throwable) {
        AppLogger.Logger.e("Project Users and Roles sync failed, retrying");
        return Observable.error(throwable);
    }

    /**
     * Reads only projectId from ProjectContainerActionData. toObservable gives the result the same
     * Observable type that every sync branch returns. No error handler is attached, so failures
     * reach the caller without a log line from this class.
     */
    private Observable<ActionEntity> syncChecklistPermissions(ActionEntity action) {
        String projectId = action.extractActionDataFromAction(ProjectContainerActionData.class).projectId();
        return projectRepository.syncChecklistPermissions(projectId)
                .map(r -> completeChecklistSync(action, r))
                .toObservable();
    }

    private Observable<ActionEntity> syncProjectCompanies(ActionEntity action) {
        // Users, companies and roles all read SyncProjectUsersActionData, while the permission
        // syncs read ProjectContainerActionData.
        SyncProjectUsersActionData actionData =
                action.extractActionDataFromAction(SyncProjectUsersActionData.class);
        String projectId = actionData.projectId();
        return projectRepository.fetchCompanies(projectId)
                .map(r -> completeProjectCompaniesSync(action, r))
                .onErrorResumeNext(ChecklistDataSource::onProjectCompaniesSyncError);
    }

    /**
     * Fetches the permissions for the container, applies them locally, then emits the action. An
     * error returned by applyDailyLogPermission travels through switchMap to the caller instead of
     * the action.
     */
    private Observable<ActionEntity> syncDailyLogsPermissions(ActionEntity action) {
        ProjectContainerActionData actionData =
                action.extractActionDataFromAction(ProjectContainerActionData.class);
        String containerId = actionData.containerId();
        String projectId = actionData.projectId();
        return dailyLogsApi.getApi()
                .getDailyLogsPermissions(containerId)
                .switchMap(r -> applyDailyLogPermission(projectId, containerId, r))
                .map(r -> completeDailyLogsSync(action, r));
    }

    /**
     * Same shape as syncChecklistPermissions but calls syncBribeRiaFlags; sync routes
     * SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS here.
     */
    private Observable<ActionEntity> syncBribeRiaPermissions(ActionEntity action) {
        String projectId = action.extractActionDataFromAction(ProjectContainerActionData.class).projectId();
        return projectRepository.syncBribeRiaFlags(projectId)
                .map(r -> completeBribeRiaSync(action, r))
                .toObservable();
    }

    /**
     * Same shape as the checklist sync, using syncRfiUserForProject; no error handler is attached.
     */
    private Observable<ActionEntity> syncRfiPermissions(ActionEntity action) {
        String projectId = action.extractActionDataFromAction(ProjectContainerActionData.class).projectId();

        return projectRepository.syncRfiUserForProject(projectId)
                .map(r -> completeRfiSync(action, r))
                .toObservable();
    }

    /**
     * Fetch errors are logged by onProjectRolesSyncError and then still propagate.
     */
    private Observable<ActionEntity> syncProjectRoles(ActionEntity action) {
        SyncProjectUsersActionData actionData =
                action.extractActionDataFromAction(SyncProjectUsersActionData.class);
        String projectId = actionData.projectId();
        return projectRepository.fetchRoles(projectId)
                .map(roles -> completeProjectRolesSync(action, roles))
                .onErrorResumeNext(ChecklistDataSource::onProjectRolesSyncError);
    }

    /**
     * Fetch errors are logged by onProjectUsersSyncError and then still propagate.
     */
    private Observable<ActionEntity> syncProjectUsers(ActionEntity action) {
        SyncProjectUsersActionData actionData =
                action.extractActionDataFromAction(SyncProjectUsersActionData.class);
        String projectId = actionData.projectId();
        return projectRepository.fetchUsersForProject(projectId)
                .map(users -> completeProjectUsersSync(action, users))
                .onErrorResumeNext(ChecklistDataSource::onProjectUsersSyncError);
    }

    /**
     * Does no fetching. The action is emitted at once and the Observable completes, so
     * SYNC_PROJECT_USERS_AND_ROLES never touches the repository.
     */
    private Observable<ActionEntity> syncProjectUsersAndRoles(ActionEntity action) {
        return Observable.just(action);
    }

    private static ActionEntity completeChecklistSync(ActionEntity action, Boolean isAvailable) {
        return action;
    }

    /**
     * Ignores the companies list and returns the action as the success value.
     */
    private static ActionEntity completeProjectCompaniesSync(ActionEntity action, List companies) {
        return action;
    }

    private static Observable onProjectCompaniesSyncError(Throwable throwable) {
        AppLogger.Logger.e("Project Companies sync failed, retrying");
        return Observable.error(throwable);
    }

    /**
     * Stores the project's Daily Logs permission and returns an Observable of true. A null
     * response skips every write and still yields true. The work runs synchronously when switchMap
     * calls this method, as each response arrives.
     */
    private Observable<Boolean> applyDailyLogPermission(String projectId, String containerId, DailyLogsPermissionResponse empty) {
        if (empty != null) {
            DailyLogPermission perm = empty.getData();
            // toLevel derives a single level from the list of permitted actions. That level's
            // numeric value is stored, and comparing it with None decides whether local data is
            // deleted.
            DailyLogPermissionLevel level = DailyLogPermission.toLevel(perm.getAttrs().getPermittedActions());
            // Update data with permission
            final ProjectExtraDataEntity data = ProjectExtraDataEntity.builder()
                    .setProjectId(projectId)
                    .setDailyLogsPermission(level.getLevel())
                    .setDailyLogsRole(perm.getAttrs()
                            .getRole())
                    .build();
            // The extra-data row is replaced before any deletion. If deleteAllForContainer then
            // throws, the new permission is already stored while the stream ends in that error.
            projectDb.replaceProjectExtraData(data);

            // Without any Daily Logs permission the container's local daily logs are cleared
            if (level == DailyLogPermissionLevel.None) {
                try {
                    dailyLogLocalStore.deleteAllForContainer(containerId);
                } catch (Exception e) {
                    AppLogger.Logger.error(e, "Error occurred while syncing Daily Logs Permissions");
                    // The deletion error is returned as an Observable error rather than thrown, so
                    // it reaches the subscriber through the switchMap in syncDailyLogsPermissions.
                    return Observable.error(e);
                }
            }
        }

        // Reached both when the response is null and when any write succeeded.
        return Observable.just(true);
    }

    private static ActionEntity completeDailyLogsSync(ActionEntity action, Boolean isAvailable) {
        return action;
    }

    private static ActionEntity completeBribeRiaSync(ActionEntity action, Boolean isAvailable) {
        return action;
    }

    @Override
    public Observable<ActionEntity> sync(ActionEntity action) {
        // Logs the whole action via its toString before dispatch.
        AppLogger.Logger.d("Invoking action: %s", action);
        // Exactly one case runs per action. On success, each returned Observable emits the same
        // ActionEntity it was given.
        switch (action.getActionType()) {
            case SYNC_PROJECT_USERS_AND_ROLES:
                return syncProjectUsersAndRoles(action);
            case SYNC_PROJECT_USERS:
                return syncProjectUsers(action);
            case SYNC_PROJECT_COMPANIES:
                return syncProjectCompanies(action);
            case SYNC_PROJECT_ROLES:
                return syncProjectRoles(action);
            case SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS:
                return syncBribeRiaPermissions(action);
            case SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS:
                return syncChecklistPermissions(action);
            case SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS:
                return syncDailyLogsPermissions(action);
            case SYNC_CURRENT_USER_RFI_PERMISSIONS:
                return syncRfiPermissions(action);
            default:
                // Returned as an error Observable rather than thrown, so callers handle unknown
                // types in the same stream as other failures.
                return Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
        }
    }

}
