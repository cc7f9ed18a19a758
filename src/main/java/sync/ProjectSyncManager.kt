/*
 * Synchronizes project data for the signed-in user. The SYNC_PROJECTS action merges the server's
 * project list with container ids stored locally and saves the result. Per-project sync runs a
 * chain of steps keyed by SyncType: syncProject runs ENTITLEMENTS first, then zips the three
 * permission types, and only when that stage emits true does it run the remaining twelve types.
 * Every step goes through syncWithErrorHandling, which reads the stored ProjectSync row,
 * dispatches to syncByType, stores syncRequestTime as lastSyncTime and turns any error into false.
 * Progress and completeness are derived from the stored ProjectSync rows measured against the
 * number of SyncType values.
 */
package sync

import androidx.core.util.Pair
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity
import com.evrinex.bim.docs.data.model.project.ProjectSync
import com.evrinex.bim.docs.data.model.project.ProjectsResponse
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.user.CompanyEntity
import com.evrinex.bim.docs.data.model.user.EntitlementContainerEntity
import com.evrinex.bim.docs.data.model.user.EntitlementContainerType
import com.evrinex.bim.docs.data.model.user.RoleEntity
import com.evrinex.bim.docs.data.model.user.UserEntity
import com.google.gson.reflect.TypeToken
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single
import io.reactivex.SingleSource
import sync.ProjectSyncRepository
import app.sync.ActionSyncManager
import app.sync.ProjectSelector
import app.sync.SessionUserSync
import logging.AppLogger
import app.network.RegionalForgeService
import app.prefs.SettingsRepository
import rx.Observable
import app.util.AppUtils2
import kotlin.math.roundToInt

/**
 * The constructor dependencies are shared by all steps. projectJob performs the per-type fetches,
 * databaseHelper holds ProjectSync rows and projects, and userDataProvider and projectDataProvider
 * serve the entitlement step and the selected-project update. The companion helpers receive this
 * instance as a parameter so they can reach these members.
 */
open class ProjectSyncManager(
        open val projectJob: ProjectSyncRepository,
        open val databaseHelper: DatabaseHelper,
        open val userDataProvider: SessionUserSync,
        open val forgeService: RegionalForgeService,
        private val appPreferencesProvider: SettingsRepository,
        open val projectDataProvider: ProjectSelector
) : ActionSyncManager {

    /**
     * Only SYNC_PROJECTS is handled. Any other action type makes the returned observable fail with
     * an UNKNOWN_ACTION ActionException instead of emitting.
     */
    override fun sync(action: ActionEntity): Observable<ActionEntity?> {
        return when (action.actionType) {
            ActionType.SYNC_PROJECTS -> syncProjectList(action)
            else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
        }
    }

    /**
     * The timestamp is taken once, so every step in this run writes the same lastSyncTime. If the
     * entitlement and permission stage emits false, the data stage is skipped and false is
     * emitted.
     */
    open fun syncProject(projectId: String): Single<Boolean> {
        val syncRequestTime = System.currentTimeMillis()
        return syncProjectEntitlements(projectId, syncRequestTime)
                .flatMap { permissionSyncSuccessful ->
                    syncPermissionsIfGranted(this, projectId, syncRequestTime, permissionSyncSuccessful)
                }
    }

    /**
     * Builds twelve steps and combines them in groups, and the final Boolean is true only when
     * every step emitted true. Each step already turns its errors into false, so one failing type
     * makes the result false but does not fail the zip.
     */
    open fun syncAllProjectData(projectId: String, syncRequestTime: Long): Single<Boolean> {
        val usersSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.PROJECT_USERS)
        val rolesSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.PROJECT_ROLES)
        val companiesSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.PROJECT_COMPANIES)
        // Users, roles and companies form one group that is true only when all three are true.
        val combinedUserProjectSync = Single.zip(usersSync, rolesSync, companiesSync) { users, roles, companies ->
            combineThreeResults(users, roles, companies)
        }

        val rootCauseSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ROOT_CAUSE_CATEGORIES)
        val rootCauseMappingsSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ROOT_CAUSE_MAPPING)
        // Root cause categories and their mapping form a two-step group.
        val combineRootMappings = Single.zip(rootCauseSync, rootCauseMappingsSync) { causes, mappings ->
            combineTwoResults(causes, mappings)
        }

        val issueTypesSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ISSUE_TYPES_AND_SUB_TYPES)
        val attributesDefinitionSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ISSUE_ATTRIBUTES_DEFINITION)
        val attributeMappingsSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ISSUE_ATTRIBUTES_MAPPING)
        // Issue types, attribute definitions and attribute mappings form one group.
        val combinedDefinitionsSync = Single.zip(issueTypesSync, attributesDefinitionSync, attributeMappingsSync) { types, attrs, mappings ->
            combineThreeIssueResults(types, attrs, mappings)
        }

        val rootFolderSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.ROOT_FOLDERS)
        val submittalsSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.SUBMITTALS_METADATA)
        val selranexUserSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.SUBMITTALS_USERS_ME)
        // Submittals metadata and SUBMITTALS_USERS_ME are combined. Root folders are not part of
        // this group and enter the final zip directly.
        val combinedSubmittalsSync = Single.zip(submittalsSync, selranexUserSync) { meta, user ->
            combineTwoSelranexResults(meta, user)
        }

        val rfiSync = syncWithErrorHandling(projectId, syncRequestTime, SyncType.RFIS)
        // The final zip mixes two single steps, RFIS and ROOT_FOLDERS, with four group results.
        // Example: if only ROOT_CAUSE_MAPPING fails, combineRootMappings is false, so the whole
        // Single emits false, while the other steps still store their new lastSyncTime.
        return Single.zip(rfiSync, rootFolderSync, combinedUserProjectSync, combineRootMappings, combinedDefinitionsSync, combinedSubmittalsSync) {
            rfis, folders, userProjects, mappings, definitions, submittals ->
            combineAllSixResults(rfis, folders, userProjects, mappings, definitions, submittals)
        }
    }

    /**
     * The caller never sees an error from this Single. A failure to load the stored row, a failing
     * fetch and a failing insert all end in onSyncError and emit false. The stored row for
     * (projectId, syncType) decides whether the fetch runs at all.
     */
    private fun syncWithErrorHandling(
            projectId: String,
            syncRequestTime: Long,
            syncType: SyncType
    ): Single<Boolean> {
        return databaseHelper.getProjectSync(projectId, syncType)
                .flatMap { sync -> syncProjectMetadata(this, syncRequestTime, sync) }
                .onErrorResumeNext { e: Throwable -> onSyncError(syncType, e) }
    }

    /**
     * ENTITLEMENTS is synced first, and its result is handed to the stage that zips the issue,
     * checklist and RFI permission steps.
     */
    open fun syncProjectEntitlements(projectId: String, syncRequestTime: Long): Single<Boolean> {
        return syncWithErrorHandling(projectId, syncRequestTime, SyncType.ENTITLEMENTS)
                .flatMap { permissionSyncSuccessful ->
                    syncEntitlementsAndPermissions(this, projectId, syncRequestTime, permissionSyncSuccessful)
                }
    }

    /**
     * Recomputes the percentage each time the stored list emits. Example: 4 rows with lastSyncTime
     * above zero out of 16 SyncType values gives 4 / 16 * 100 = 25.
     */
    open fun observeSyncProgress(projectId: String): io.reactivex.Observable<Int> {
        return databaseHelper.getProjectSyncList(projectId)
                .map { calculateSyncProgressPercent(it) }
    }

    /**
     * Only the first emitted list is checked, and the Single emits false if the source completes
     * without one. The check counts rows and does not look at their lastSyncTime.
     */
    open fun isProjectFullySynced(projectId: String): Single<Boolean> {
        return databaseHelper.getProjectSyncList(projectId)
                .map { projectSyncList ->
                    allSyncTypesPresent(projectSyncList)
                }
                .first(false)
    }

    /**
     * A null or empty id is ignored, and nothing is reset for it.
     */
    open fun deleteProject(projectId: String?) {
        if (!projectId.isNullOrEmpty()) {
            databaseHelper.resetLastSynced(projectId)
        }
    }

    /**
     * combineLatest reruns the merge whenever the stored extra data or the server response emits a
     * new value. switchMap drops the save chain of the previous pair when a new pair arrives.
     */
    private fun syncProjectList(action: ActionEntity): Observable<ActionEntity?> {
        val dbProjects = databaseHelper.getAllExtraData()
        val forgeProjects = forgeService.getForgeServiceForRegion()
                .listProjects()

        return Observable.combineLatest(dbProjects, forgeProjects) { projects, object1 ->
            Pair<List<ProjectExtraDataEntity>, ProjectsResponse>(projects, object1)
        }.switchMap { projectsPair: Pair<List<ProjectExtraDataEntity>, ProjectsResponse> ->
            val dbProjectsList: List<ProjectExtraDataEntity>? = projectsPair.first
            val forgeProjectsResponse = projectsPair.second
            // Maps a project id to a second map from container type to container id, kept in
            // insertion order.
            val containersMap = LinkedHashMap<String, Map<String, String?>>()
            val res = ArrayList<ProjectEntity>()
            val gson = AppUtils2.getAutoValueGson()
            // The TypeToken keeps the generic list type so that Gson can build
            // EntitlementContainerEntity elements.
            val listType = object : TypeToken<List<EntitlementContainerEntity>>() {}.type
            // Container ids per project, keyed by container type, from the stored entitlement data
            dbProjectsList?.let {
                for (projectEntity in it) {
                    val containerTypes = LinkedHashMap<String, String?>()
                    val containersJson = projectEntity.containers()?.value()
                    // Stored JSON that is empty or the literal text "null" is not parsed. The
                    // project still gets an entry, holding an empty map.
                    if ("null" != containersJson && !containersJson.isNullOrEmpty()) {
                        val containerEntities = gson.fromJson<List<EntitlementContainerEntity>>(containersJson, listType)
                        for (containerEntity in containerEntities!!) {
                            // If the JSON lists the same container type twice, the later id
                            // overwrites the earlier one.
                            containerTypes[containerEntity.containerType()] = containerEntity.containerId()
                        }
                    }
                    containersMap[projectEntity.projectId()] = containerTypes
                }
            }

            // Fill container ids missing from the server response with the stored ones
            forgeProjectsResponse?.let { projectDataResponse ->
                projectDataResponse.projects()?.let { projectDataResponseList ->
                    for (grandProjectDataResponse in projectDataResponseList) {
                        // Rebuilds the server project through its builder, so the container ids
                        // can be replaced one at a time below.
                        var projectEntity = grandProjectDataResponse.toBuilder().build()
                        // Each of the five container ids is kept from the server when it is
                        // non-empty. Otherwise it is taken from the stored map under the same
                        // project id, which gives null when the project or the type is absent.
                        // Example: an empty issue id from the server plus a stored ISSUE entry of
                        // "c1" yields "c1".
                        if (grandProjectDataResponse.issueContainerId().isNullOrEmpty()) {
                            projectEntity = projectEntity.toBuilder().setIssueContainerId(
                                    containersMap[grandProjectDataResponse.id()]?.get(
                                            EntitlementContainerType.ISSUE.type))
                                    .build()
                        }

                        if (grandProjectDataResponse.rfiContainerId().isNullOrEmpty()) {
                            projectEntity = projectEntity.toBuilder().setRfiContainerId(
                                    containersMap[grandProjectDataResponse.id()]?.get(
                                            EntitlementContainerType.RFI.type))
                                    .build()
                        }

                        if (grandProjectDataResponse.lbsContainerId().isNullOrEmpty()) {
                            projectEntity = projectEntity.toBuilder().setLbsContainerId(
                                    containersMap[grandProjectDataResponse.id()]?.get(
                                            EntitlementContainerType.LBS.type))
                                    .build()
                        }

                        if (grandProjectDataResponse.checklistContainerId().isNullOrEmpty()) {
                            projectEntity = projectEntity.toBuilder().setChecklistContainerId(
                                    containersMap[grandProjectDataResponse.id()]?.get(
                                            EntitlementContainerType.CHECKLIST.type))
                                    .build()
                        }

                        if (grandProjectDataResponse.selranexContainerId().isNullOrEmpty()) {
                            projectEntity = projectEntity.toBuilder().setSelranexContainerId(
                                    containersMap[grandProjectDataResponse.id()]?.get(
                                            EntitlementContainerType.SELRANEX.type))
                                    .build()
                        }
                        res.add(projectEntity)
                    }
                }
            }
            // A null response, a null project list or an empty list all leave res empty. Throwing
            // inside switchMap then fails the observable, and replaceProjects is not called.
            if (res.size == 0) {
                throw IllegalStateException("No projects received.")
            }
            AppLogger.Logger.debug("Save selected projects to DB.")
            // The replaced projects are passed to the selected-project update. Each emission of
            // that chain is mapped back to the original action.
            databaseHelper.replaceProjects(res)
                    .switchMap { projects ->
                        projectDataProvider.updateSelectedFromList(projects)
                    }.map {
                        action
                    }
        }
    }

    private fun syncIssuePermissions(projectSync: ProjectSync): Single<Boolean> {
        // Permission fetches are converted from RxJava 1 to an RxJava 2 Single through
        // RxJavaInterop.
        return RxJavaInterop.toV2Single(projectJob.fetchIssuePermissions(projectSync.projectId))
    }

    private fun syncChecklistPermissions(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.fetchChecklistPermissions(projectSync.projectId))
    }

    private fun syncProjectCompanies(projectSync: ProjectSync): Single<List<CompanyEntity>> {
        // toSingle on the RxJava 1 observable fails unless exactly one item is emitted.
        // syncWithErrorHandling then turns that failure into false.
        return RxJavaInterop.toV2Single(
                projectJob.fetchProjectCompanies(projectSync.projectId)
                        .toSingle())
    }

    private fun syncIssueAttributeDefinitions(projectSync: ProjectSync): Single<Boolean> {
        // The issue-data fetches differ only in the ActionType they pass for the project.
        return RxJavaInterop.toV2Single(
                projectJob
                        .fetchIssueData(
                                ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION, projectSync.projectId)
                        .toSingle())
    }

    private fun syncIssueAttributeMappings(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob
                        .fetchIssueData(
                                ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING, projectSync.projectId)
                        .toSingle())
    }

    private fun syncIssueTypes(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob
                        .fetchIssueData(ActionType.SYNC_FIELD_ISSUE_TYPES, projectSync.projectId)
                        .toSingle())
    }

    private fun syncProjectRoles(projectSync: ProjectSync): Single<List<RoleEntity>> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchProjectRoles(projectSync.projectId)
                        .toSingle())
    }

    private fun syncRootCauseCategories(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob
                        .fetchIssueData(
                                ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES, projectSync.projectId)
                        .toSingle())
    }

    private fun syncRootCauseMapping(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob
                        .fetchIssueData(
                                ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING,
                                projectSync.projectId)
                        .toSingle())
    }

    private fun syncRootFolders(projectSync: ProjectSync): Single<List<FolderEntity>> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchRootFolders(projectSync.projectId)
                        .toSingle())
    }

    private fun syncSubmittalsMetadata(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchSubmittalsMetadata(projectSync.projectId)
                        .toSingle())
    }

    private fun syncSelranexUsersMe(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchSubmittalsUsersMe(projectSync.projectId)
                        .toSingle())
    }

    private fun syncProjectUsers(projectSync: ProjectSync): Single<List<UserEntity>> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchProjectUsers(projectSync.projectId)
                        .toSingle())
    }

    private fun syncRfiPermissions(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.fetchRfiPermissions(projectSync.projectId))
    }

    private fun syncRfis(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(
                projectJob.fetchRfis(projectSync.projectId)
                        .toSingle())
    }

    /**
     * Only the first current-user emission is used, and a null user is filtered out. With a null
     * user the later first() has nothing to take, so the Single fails and the wrapper reports
     * false. A user leads to the container sync, then the scope save, and any value that arrives
     * is mapped to true.
     */
    private fun syncEntitlements(projectSync: ProjectSync): Single<Boolean> {
        return userDataProvider
                .getCurrentUser()
                .first()
                .filter { it?.let { true } ?: false }
                .switchMap { userEntity -> syncUserContainers(this, projectSync, userEntity) }
                .switchMap { loadProjectData(this, projectSync, it) }
                .map {
                    AppLogger.Logger.debug("Sync user entitlement complete")
                    true
                }
                .first()
                .toSingle()
                .let { RxJavaInterop.toV2Single(it) }
    }

    /**
     * A key that does not match any SyncType emits false without fetching. Fetches that return
     * lists or data are mapped to true on success. Boolean fetches pass their own value through.
     */
    private fun syncByType(projectSync: ProjectSync): Single<Boolean> {
        AppLogger.Logger.debug("Performing project metadata sync for: $projectSync")
        return when (SyncType.fromKey(projectSync.syncType)) {
            null -> Single.just(false)
            SyncType.ENTITLEMENTS -> syncEntitlements(projectSync).map { true }
            SyncType.ISSUE_PERMISSIONS -> syncIssuePermissions(projectSync)
            SyncType.CHECKLIST_PERMISSIONS -> syncChecklistPermissions(projectSync)
            SyncType.RFI_PERMISSIONS -> syncRfiPermissions(projectSync)
            SyncType.RFIS -> syncRfis(projectSync).map { true }
            SyncType.ROOT_FOLDERS -> syncRootFolders(projectSync).map { true }
            SyncType.ROOT_CAUSE_CATEGORIES -> syncRootCauseCategories(projectSync)
            SyncType.ROOT_CAUSE_MAPPING -> syncRootCauseMapping(projectSync)
            SyncType.ISSUE_TYPES_AND_SUB_TYPES -> syncIssueTypes(projectSync)
            SyncType.ISSUE_ATTRIBUTES_DEFINITION -> syncIssueAttributeDefinitions(projectSync)
            SyncType.ISSUE_ATTRIBUTES_MAPPING -> syncIssueAttributeMappings(projectSync)
            SyncType.SUBMITTALS_METADATA -> syncSubmittalsMetadata(projectSync)
            SyncType.SUBMITTALS_USERS_ME -> syncSelranexUsersMe(projectSync)
            SyncType.PROJECT_USERS -> syncProjectUsers(projectSync).map { true }
            SyncType.PROJECT_ROLES -> syncProjectRoles(projectSync).map { true }
            SyncType.PROJECT_COMPANIES -> syncProjectCompanies(projectSync).map { true }
        }
    }

    companion object {
        /**
         * Gates the data stage on the combined entitlement and permission result.
         */
        private fun syncPermissionsIfGranted(
                manager: ProjectSyncManager,
                projectId: String,
                syncRequestTime: Long,
                permissionSyncSuccessful: Boolean
        ): Single<Boolean> {
            return if (permissionSyncSuccessful) {
                manager.syncAllProjectData(projectId, syncRequestTime)
            } else {
                Single.just(false)
            }
        }

        /**
         * The fetch runs only when the stored lastSyncTime is earlier than the current clock;
         * otherwise true is emitted without fetching. After a fetch emits, a copy of the row with
         * lastSyncTime set to syncRequestTime is inserted inside map, and the fetch result passes
         * through even when it is false.
         */
        private fun syncProjectMetadata(
                manager: ProjectSyncManager,
                syncRequestTime: Long,
                projectSync: ProjectSync
        ): SingleSource<Boolean> {
            AppLogger.Logger.debug("Syncing project metadata: $projectSync")
            return if (projectSync.lastSyncTime < System.currentTimeMillis()) {
                manager.syncByType(projectSync).map { result ->
                    val updatedProjectSync = projectSync.copy(lastSyncTime = syncRequestTime)
                    manager.databaseHelper.insertProjectSync(updatedProjectSync)
                    result
                }
            } else {
                Single.just(true)
            }
        }

        /**
         * Logs the failing type and replaces the error with false, so zipped siblings keep
         * running.
         */
        private fun onSyncError(syncType: SyncType, e: Throwable): SingleSource<Boolean> {
            AppLogger.Logger.error(e, "Syncing project metadata failed $syncType")
            return Single.just(false)
        }

        /**
         * True only when all six inputs are true. syncAllProjectData passes them in this order:
         * RFIS, ROOT_FOLDERS, the user group, the root cause group, the issue definition group and
         * the submittals group.
         */
        private fun combineAllSixResults(
                checklist: Boolean,
                exportSettings: Boolean,
                project: Boolean,
                table: Boolean,
                folder: Boolean,
                user: Boolean
        ): Boolean {
            return checklist && exportSettings && project && table && folder && user
        }

        private fun combineThreeResults(checklist: Boolean, exportSettings: Boolean, project: Boolean): Boolean {
            return checklist && exportSettings && project
        }

        private fun combineTwoResults(checklist: Boolean, exportSettings: Boolean): Boolean {
            return checklist && exportSettings
        }

        private fun combineThreeIssueResults(category: Boolean, rootCause: Boolean, issueTemplate: Boolean): Boolean {
            return category && rootCause && issueTemplate
        }

        private fun combineTwoSelranexResults(selranexPermissions: Boolean, selranex: Boolean): Boolean {
            return selranexPermissions && selranex
        }

        /**
         * Rows with lastSyncTime of zero or below are not counted, and the total is fixed at the
         * enum size. An empty list gives 0.
         */
        private fun calculateSyncProgressPercent(projectSyncList: List<ProjectSync>): Int {
            val totalSyncTypes = SyncType.values().size.toDouble()
            var syncedTypes = 0.0
            for (projectSync in projectSyncList) {
                if (projectSync.lastSyncTime > 0) {
                    syncedTypes++
                }
            }
            return (syncedTypes / totalSyncTypes * 100.0).roundToInt()
        }

        /**
         * Logs on every call, including when one of the permission results is false.
         */
        private fun permissionSyncComplete(
                issuePermissions: Boolean,
                checklistPermissions: Boolean,
                rfiPermissions: Boolean
        ): Boolean {
            AppLogger.Logger.debug("Project permission sync is complete")
            return issuePermissions && checklistPermissions && rfiPermissions
        }

        private fun allSyncTypesPresent(projectSyncList: List<ProjectSync>): Boolean {
            // Compares the row count with the enum size. Example: 15 rows against 16 types gives
            // false.
            return projectSyncList.size == SyncType.values().size
        }

        private fun syncEntitlementsAndPermissions(
                manager: ProjectSyncManager,
                projectId: String,
                syncRequestTime: Long,
                entitlementSyncSuccessful: Boolean
        ): SingleSource<Boolean> {
            // The three permission steps are built independently, and each one reports its own
            // failures as false.
            val issuePermissionSync =
                    manager.syncWithErrorHandling(projectId, syncRequestTime, SyncType.ISSUE_PERMISSIONS)
            val checklistPermissionSync =
                    manager.syncWithErrorHandling(projectId, syncRequestTime, SyncType.CHECKLIST_PERMISSIONS)
            val rfiPermissionSync =
                    manager.syncWithErrorHandling(projectId, syncRequestTime, SyncType.RFI_PERMISSIONS)

            return Single.zip(issuePermissionSync, checklistPermissionSync, rfiPermissionSync) { issuePermissions, checklistPermissions, rfiPermissions ->
                permissionSyncComplete(issuePermissions, checklistPermissions, rfiPermissions)
            }
        }

        /**
         * Every emission of fetchProjectIds switches to syncProject for the current user id and
         * this project id. The emitted project ids themselves are not read.
         */
        private fun syncUserContainers(manager: ProjectSyncManager, projectSync: ProjectSync, it: UserEntity): Observable<Boolean> {
            return manager.userDataProvider.fetchProjectIds(it.id).switchMap { userContainerSync ->
                manager.userDataProvider.syncProject(it.id, projectSync.projectId)
            }
        }

        private fun loadProjectData(manager: ProjectSyncManager, projectSync: ProjectSync, it: Boolean): Observable<String> {
            // The Boolean argument is not read. The result is whatever saveProjectScopes emits for
            // the project id.
            return manager.projectDataProvider.saveProjectScopes(projectSync.projectId)
        }
    }

    /**
     * The key is the text stored in ProjectSync.syncType and matched by fromKey. The number of
     * values is the denominator for progress and the target for isProjectFullySynced. A new value
     * also needs a branch in syncByType, because that when expression is exhaustive.
     */
    enum class SyncType(val key: String) {
        ENTITLEMENTS("entitlements"),
        ISSUE_PERMISSIONS("issue_permissions"),
        CHECKLIST_PERMISSIONS("checklist_permissions"),
        RFI_PERMISSIONS("rfi_permissions"),
        RFIS("rfis"),
        ROOT_FOLDERS("root_folders"),
        ROOT_CAUSE_CATEGORIES("root_cause_categories"),
        ROOT_CAUSE_MAPPING("root_cause_mapping"),
        ISSUE_TYPES_AND_SUB_TYPES("issue_types"),
        ISSUE_ATTRIBUTES_DEFINITION("issue_attributes_definition"),
        ISSUE_ATTRIBUTES_MAPPING("issue_attributes_mapping"),
        SUBMITTALS_METADATA("submittals_metadata"),
        SUBMITTALS_USERS_ME("submittals_users_me"),
        PROJECT_USERS("project_users"),
        PROJECT_ROLES("project_roles"),
        PROJECT_COMPANIES("project_companies");

        companion object {
            /**
             * A linear search over all values. An unknown key returns null, which syncByType turns
             * into false.
             */
            fun fromKey(key: String): SyncType? {
                for (value in values()) {
                    if (value.key == key) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
