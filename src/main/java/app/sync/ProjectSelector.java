/*
 * Exposes the currently selected project and its per-project settings as RxJava 1 streams.
 * Projects, extra data, sync status and permissions come from the database helper, and folders
 * come from the folder repositories. The selection is held in the settings repository and is
 * written through setSelectedProject. Most public streams switchMap from the selected id, so they
 * query again whenever the selection changes. The constructor subscribes to the selected id so
 * that each newly selected project is stamped as recent. The class also serves as an
 * RfiIdentifierSource by adapting its v1 streams to RxJava 2.
 */
package app.sync;

import app.issue.model.RfiIdentifierSource;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.rfi.model.entity.UsersMeEntity;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.List;

import org.jetbrains.annotations.NotNull;



import rx.Observable;

import sync.ProjectSyncRepository;

public class ProjectSelector implements RfiIdentifierSource {

    private final SettingsRepository settings;
    private final DatabaseHelper projectDb;
    private final FileFolderRepository folderDb;
    private final ProjectSyncRepository folderStore;

    /**
     * Set only by updateWithinLimit during selectProject and read through isWithinLimit.
     */
    private boolean withinLimit = false;
    public boolean pending = false;
    /**
     * Upper bound used by updateWithinLimit; while it keeps its default of 0, no list size can
     * pass, so withinLimit stays false until a positive value is assigned.
     */
    public int limit = 0;

    public ProjectSelector(SettingsRepository settings, FileFolderRepository folderDb, DatabaseHelper projectDb, ProjectSyncRepository folderStore) {
        this.settings = settings;
        this.projectDb = projectDb;
        this.folderDb = folderDb;
        this.folderStore = folderStore;
        // Starts the recent-project stamping as soon as the selector exists, so later selections
        // are recorded without any further call.
        subscribeToSelection();
    }

    /**
     * Returns null both when there is no extra data and when the extra data carries no daily logs
     * role; otherwise DailyLogRoleType.roleType converts the role string.
     */
    private static DailyLogRoleType extractDailyLogRole(ProjectExtraDataEntity extra) {
        String role = extra != null ? extra.dailyLogsRole() : null;
        return role != null ? DailyLogRoleType.roleType(role) : null;
    }

    private Observable<DailyLogRoleType> dailyLogRoleFor(String projectId) {
        // distinctUntilChanged drops repeated equal extra-data rows before mapping, so an
        // unchanged row does not emit a new role.
        return projectDb.getProjectExtraData(projectId).distinctUntilChanged().map(extra -> extractDailyLogRole(extra));
    }

    /**
     * The two missing cases differ: absent extra data maps level 0 through getLevel, while extra
     * data with a null permission yields null. dailyLogPermission later turns that null into None
     * through withNoneDefault.
     */
    private static DailyLogPermissionLevel extractDailyLogPermission(ProjectExtraDataEntity extra) {
        Integer level = extra != null ? extra.dailyLogsPermission() : Integer.valueOf(0);
        return level == null ? null : DailyLogPermissionLevel.getLevel(level);
    }

    private Observable<DailyLogPermissionLevel> dailyLogPermissionFor(String projectId) {
        return projectDb.getProjectExtraData(projectId).distinctUntilChanged().map(extra -> extractDailyLogPermission(extra));
    }

    private static DailyLogPermissionLevel withNoneDefault(DailyLogPermissionLevel level) {
        return level != null ? level : DailyLogPermissionLevel.None;
    }

    private Observable<ProjectEntity> projectFor(String projectId) {
        // A null id emits a single null project instead of querying the database, so
        // projectChanges emits null when the selection is cleared.
        return projectId != null ? projectById(projectId) : Observable.just(null);
    }

    private static Observable<String> titleOf(ProjectEntity p) {
        return Observable.just(p.title());
    }

    /**
     * Missing extra data yields an empty string; present extra data passes its scopes through
     * unchanged, and that value may itself be null.
     */
    private static String extractProjectScopes(ProjectExtraDataEntity extra) {
        String scopes = extra != null
                ? extra.projectScopes()
                : "";
        return scopes;
    }

    /**
     * Treats both a missing row and a null flag as false, so this never returns null.
     */
    private static Boolean extractChecklistEnabled(ProjectExtraDataEntity extra) {

        if (extra != null) {
            Boolean checklistEnabled = extra.isCreateChecklistEnabled();
            return checklistEnabled != null && checklistEnabled;
        }

        return false;
    }

    private Observable<Boolean> checklistEnabledFor(String projectId) {
        // No distinctUntilChanged is applied here, unlike the daily log streams, so every
        // extra-data emission produces a value even when the flag is unchanged.
        return projectDb.getProjectExtraData(projectId).map(extra -> extractChecklistEnabled(extra));
    }

    /**
     * Same null-to-false rule as extractChecklistEnabled, applied to the bribe RIA flag.
     */
    private static Boolean extractBribeRiaEnabled(ProjectExtraDataEntity extra) {

        if (extra != null) {
            Boolean bribeRiaEnabled = extra.isCreateBribeRiaEnabled();
            return bribeRiaEnabled != null && bribeRiaEnabled;
        }

        return false;
    }

    private Observable<Boolean> bribeRiaEnabledFor(String projectId) {
        return projectDb.getProjectExtraData(projectId).map(extra -> extractBribeRiaEnabled(extra));
    }

    private Observable<UsersMeEntity> userMeFor(String projectId) {
        // The RxJava 2 result is turned into an RxJava 2 Observable and then adapted to an RxJava
        // 1 Observable with the LATEST backpressure strategy, which keeps only the newest item
        // when the consumer falls behind.
        return RxJavaInterop.toV1Observable(projectDb.getPermissions2(projectId).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
    }

    private static Boolean isSyncInProgress(ProjectSyncStatusEntity status) {
        // An endTime of 0 is read as a sync that has started but not finished; any other value
        // counts as finished.
        return status.endTime() == 0;
    }

    private void markProjectSynced(String projectId) {
        // Records the current wall-clock time against the project through updateRecentProject.
        projectDb.updateRecentProject(projectId, System.currentTimeMillis());
    }

    /**
     * Stores the given string as the selected project scope and returns it unchanged, so this can
     * sit inside a map step.
     */
    private String persistProjectId(String projectId) {
        settings.setSelectedProjectScope(projectId);
        return projectId;
    }

    /**
     * Keeps the current selection when its id matches any project in the list. Otherwise it
     * selects the first project, unless project metadata sync is enabled. The same list is emitted
     * either way. Example: projects [A, B], selected id C and metadata sync off selects A. The
     * fallback needs a non-empty list, because get(0) throws on an empty one.
     */
    private Observable<List<ProjectEntity>> resolveSelectedProject(List<ProjectEntity> projects, String projectId) {
        timber.log.Timber.d("Current selected project ID %s", projectId);
        for (ProjectEntity project : projects) {
            // projectId must be non-null here, because equals is called on it.
            if (projectId.equals(project.id())) {
                return Observable.just(projects);
            }
        }
        // Fall back to the first project unless project metadata sync is enabled
        if (!settings.isProjectMetadataSyncEnabled()) {
            setSelectedProject(projects.get(0));
        }
        return Observable.just(projects);
    }

    private void subscribeToSelection() {
        ProjectSelector selector = this;
        // distinctUntilChanged means reselecting the same project does not stamp it again; the
        // database write runs on the scheduler supplied by AppUtils2.getIoTransformer.
        selector.selectedProjectId().distinctUntilChanged().compose(AppUtils2.getIoTransformer()).subscribe(s -> selector.markProjectSynced(s));
    }

    private void updateWithinLimit(int size) {
        // True only when 0 < size <= limit. Example: with limit 5, size 3 gives true, while size 0
        // and size 6 give false.
        withinLimit = size <= limit && size > 0;
    }

    public Observable<ProjectEntity> projectChanges() {
        ProjectSelector selector = this;
        // switchMap drops the lookup for the previous id when the selection changes, so only the
        // latest selection's project is emitted.
        return selector.selectedIdChanges().switchMap(s -> selector.projectFor(s));
    }

    public Observable<String> selectedIdChanges() {
        return settings.observeSelectedProjectId();
    }

    public Observable<ProjectEntity> projectById(String projectId) {
        return projectDb.getProjectById(projectId);
    }

    public Observable<List<FolderEntity>> rootFoldersFor(String projectId) {
        return folderDb.getRootFolders(projectId);
    }

    public Observable<ProjectSyncStatusEntity> syncStatusFor(String projectId, SyncType syncType) {
        return projectDb.getProjectSyncStatus(projectId, syncType);
    }

    public Observable<List<ProjectEntity>> allProjects() {
        return projectDb.getAllProjects().distinctUntilChanged();
    }

    public Observable<String> rfiContainerIdStream() {
        // Follows currentProject, so each selection change or update to the project row emits that
        // project's RFI container id.
        return currentProject().map(ProjectEntity::getRfiContainerId);
    }

    public Observable<List<ProjectEntity>> recentProjects(int limit) {
        return projectDb.getRecentProjects(limit);
    }

    public Observable<String> projectScopesFor(String projectId) {
        ProjectSelector selector = this;
        return selector.projectDb.getProjectExtraData(projectId).distinctUntilChanged().map(extra -> extractProjectScopes(extra));
    }

    public Observable<ProjectEntity> currentProject() {
        // Unlike projectChanges, this uses the string form of the selected id and passes it
        // straight to projectById with no null check.
        return selectedProjectId().switchMap(this::projectById);
    }

    public Observable<String> selectedProjectId() {
        return settings.observeSelectedProjectIdAsString();
    }

    public Observable<Boolean> checklistEnabled() {
        ProjectSelector selector = this;
        return selector.selectedProjectId().switchMap(s -> selector.checklistEnabledFor(s));
    }

    public Observable<Boolean> bribeRiaEnabled() {
        ProjectSelector selector = this;
        return selector.selectedProjectId().switchMap(s -> selector.bribeRiaEnabledFor(s));
    }

    public Observable<Boolean> canCreateRfi() {
        ProjectSelector selector = this;
        // first() fixes the check to the project selected at subscription time. Later selection
        // changes are not followed, but permission updates for that project keep emitting.
        return selector.selectedProjectId()
                .first()
                .switchMap(s -> selector.userMeFor(s))
                .map(UsersMeEntity::getCanCreateRfi);
    }

    public Observable<Boolean> isNewSelectedProject() {
        // Takes only the first project emitted for the current selection, so the result reflects
        // the moment of subscription.
        return currentProject().first().map(ProjectEntity::isNewProject);
    }

    public boolean hasSelectedProjectId() {
        return settings.hasSelectedProjectId();
    }

    public boolean isWithinLimit() {
        return withinLimit;
    }

    public Observable<Boolean> syncInProgressFor(String projectId, SyncType syncType) {
        // Reads only the first status row, so this is a one-off check rather than a live stream.
        return syncStatusFor(projectId, syncType).first().map(status -> isSyncInProgress(status));
    }

    @Override
    @NotNull
    public io.reactivex.Observable<String> observeTitle() {
        // Emits the selected project id as the title stream, converted from RxJava 1 to RxJava 2.
        return RxJavaInterop.toV2Observable(settings.observeSelectedProjectIdAsString());
    }

    @Override
    @NotNull
    public io.reactivex.Observable<String> observeSubtitle() {
        ProjectSelector selector = this;
        // Emits the current project's title and emits again when the selection or the project row
        // changes.
        return RxJavaInterop.toV2Observable(selector.currentProject().switchMap(p -> titleOf(p)));
    }

    @Override
    @NotNull
    public String getText() {
        // Blocks the calling thread until the current project emits its RFI container id, then
        // returns that first value.
        return rfiContainerIdStream().toBlocking().first();
    }

    public Observable<String> saveProjectScopes(String projectId) {
        ProjectSelector selector = this;
        // Each scopes emission for the project is stored through persistProjectId and then
        // emitted, so saving only happens while the returned stream is subscribed.
        return selector.projectScopesFor(projectId).map(scopes -> selector.persistProjectId(scopes));
    }

    public void saveSyncStatus(ProjectSyncStatusEntity status) {
        projectDb.updateProjectSyncStatus(status);
    }

    public void setSelectedProject(ProjectEntity entity) {
        timber.log.Timber.d("setSelectedProject, projectEntity.id = %s", entity.id());
        // Only the id is stored. entity must be non-null, because its id is read for logging
        // first.
        settings.setSelectedProjectId(entity.id());
    }

    public void selectProject(ProjectEntity projectEntity, int selectedProjectListLength) {
        // The limit check runs before the selection is stored, so isWithinLimit is already up to
        // date for anything that reacts to the new selection.
        updateWithinLimit(selectedProjectListLength);
        setSelectedProject(projectEntity);
    }

    public Observable<String> selectedProjectScopes() {
        ProjectSelector selector = this;
        // For each distinct selected id, reads and saves that project's scopes; switchMap stops
        // saving the previous project's scopes once the selection changes.
        return selector.selectedProjectId().distinctUntilChanged().switchMap(s -> selector.saveProjectScopes(s));
    }

    public Observable<List<FolderEntity>> folderTreeFor(String projectId) {
        // Delegates to the sync repository rather than to the local folder database used by
        // rootFoldersFor.
        return folderStore.fetchProjectFolders(projectId);
    }

    public Observable<List<ProjectEntity>> updateSelectedFromList(List<ProjectEntity> projects) {
        timber.log.Timber.d("Updating selected project from list %s", projects);
        if (settings.hasSelectedProjectId()) {
            ProjectSelector selector = this;
            // With a stored selection, the check waits for the selected id stream and runs again
            // through resolveSelectedProject on each of its emissions.
            return selector.selectedProjectId().switchMap(s -> selector.resolveSelectedProject(projects, s));
        } else {
            // Fall back to the first project unless project metadata sync is enabled
            if (!settings.isProjectMetadataSyncEnabled()) {
                setSelectedProject(projects.get(0));
            }
            return Observable.just(projects);
        }
    }

    public Observable<String> checklistContainerId() {
        return currentProject().map(ProjectEntity::checklistContainerId);
    }

    public Observable<DailyLogRoleType> dailyLogRole() {
        ProjectSelector selector = this;
        return selector.selectedProjectId().switchMap(s -> selector.dailyLogRoleFor(s));
    }

    public Observable<String> dailyLogsContainerId() {
        return currentProject().map(ProjectEntity::dailyLogsContainerId);
    }

    public Observable<DailyLogPermissionLevel> dailyLogPermission() {
        ProjectSelector selector = this;
        // withNoneDefault maps a null level to None, so subscribers receive a level even when the
        // project has no daily log permission set.
        return selector.selectedProjectId()
                .switchMap(s -> selector.dailyLogPermissionFor(s))
                .map(level -> withNoneDefault(level));
    }

    public Observable<String> issueContainerId() {
        return currentProject().map(ProjectEntity::issueContainerId);
    }

    public Observable<String> lbsContainerId() {
        return currentProject().map(ProjectEntity::lbsContainerId);
    }
}
