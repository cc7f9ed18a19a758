package sync

import app.network.RegionalApiProvider
import app.network.RegionalForgeService
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.DbEntityWriter
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedActionsType
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.user.CompanyEntity
import com.evrinex.bim.docs.data.model.user.RoleEntity
import com.evrinex.bim.docs.data.model.user.UserEntity
import logging.AppLogger
import rx.Observable
import rx.Single

/**
 * Fetches the project-wide data (members, roles, companies, folders, permissions, submittal and
 * issue metadata) from the server and stores it in the local database. Each call reads the
 * project row for its container ids, so it works for any synced project, not only the selected
 * one. Results are emitted once the rows are written.
 */
open class ProjectSyncRepository(
        private val forgeService: RegionalForgeService,
        private val apiProvider: RegionalApiProvider,
        private val databaseHelper: DatabaseHelper,
        private val issueLocalDataSource: IssueLocalDataSource
) {

    companion object {
        private const val ISSUE_TYPES_PAGE_SIZE = 100
    }

    private fun project(projectId: String): Observable<ProjectEntity> =
            databaseHelper.getProjectsByContainer(projectId).first()

    // region users, roles, companies

    open fun fetchProjectUsers(projectId: String): Observable<List<UserEntity>> =
            forgeService.getForgeServiceForRegion().listProjectUsers(projectId)
                    .map { it.users() ?: emptyList() }
                    .flatMap { databaseHelper.replaceUsers(it, projectId) }

    open fun fetchUsersForProject(projectId: String): Observable<List<UserEntity>> =
            fetchProjectUsers(projectId)

    open fun fetchProjectRoles(projectId: String): Observable<List<RoleEntity>> =
            forgeService.getForgeServiceForRegion().listProjectRoles(projectId)
                    .map { it.roles() ?: emptyList() }
                    .flatMap { databaseHelper.replaceRoles(it) }

    open fun fetchRoles(projectId: String): Observable<List<RoleEntity>> =
            fetchProjectRoles(projectId)

    open fun fetchProjectCompanies(projectId: String): Observable<List<CompanyEntity>> =
            forgeService.getForgeServiceForRegion().listProjectCompanies(projectId)
                    .map { it.companies() ?: emptyList() }
                    .flatMap { databaseHelper.replaceCompanies(it) }

    open fun fetchCompanies(projectId: String): Observable<List<CompanyEntity>> =
            fetchProjectCompanies(projectId)

    // endregion

    // region folders

    /**
     * Stores every folder of the project the server lists and emits them all.
     */
    open fun fetchProjectFolders(projectId: String): Observable<List<FolderEntity>> =
            forgeService.getForgeServiceForRegion().listProjectFolders(projectId)
                    .map { response ->
                        val folders = response.folders() ?: emptyList()
                        DbEntityWriter.updateAllInTransaction(databaseHelper.dbHelper, folders, null)
                        folders
                    }

    /**
     * Like fetchProjectFolders, but emits only the root folders of the project.
     */
    open fun fetchRootFolders(projectId: String): Observable<List<FolderEntity>> =
            fetchProjectFolders(projectId).map { folders -> folders.filter { it.isRoot } }

    // endregion

    // region permissions

    private fun updateExtraData(projectId: String,
                                change: (ProjectExtraDataEntity.Builder) -> ProjectExtraDataEntity.Builder): Boolean {
        val current = databaseHelper.getProjectExtraData(projectId).first().toBlocking().firstOrDefault(null)
        val builder = current?.toBuilder() ?: ProjectExtraDataEntity.builder().setProjectId(projectId)
        databaseHelper.replaceProjectExtraData(change(builder).build())
        return true
    }

    /**
     * Stores whether the current user may create and update checklists in the project.
     */
    open fun syncChecklistPermissions(projectId: String): Single<Boolean> =
            project(projectId)
                    .flatMap { forgeService.getForgeServiceForRegion().getChecklistPermissions(it.checklistContainerId()) }
                    .map { response ->
                        val permission = response.data()
                        updateExtraData(projectId) {
                            it.setIsCreateChecklistEnabled(permission.isActionAllowed(ChecklistPermittedActionsType.CREATE_CHECKLIST))
                                    .setIsUpdateChecklistEnabled(permission.isActionAllowed(ChecklistPermittedActionsType.UPDATE_CHECKLIST))
                        }
                    }
                    .toSingle()

    open fun fetchChecklistPermissions(projectId: String): Single<Boolean> =
            syncChecklistPermissions(projectId)

    /**
     * Stores whether the current user may create field issues: the users/me answer lists the
     * actions permitted on new issues.
     */
    open fun syncBribeRiaFlags(projectId: String): Single<Boolean> =
            project(projectId)
                    .flatMap { forgeService.getForgeServiceForRegion().getIssueUserMeV2(it.issueContainerId()) }
                    .map { userMe ->
                        val canCreate = !userMe.issues?.new?.permitted_actions.isNullOrEmpty()
                        updateExtraData(projectId) { it.setIsCreateBribeRiaEnabled(canCreate) }
                    }
                    .toSingle()

    open fun fetchIssuePermissions(projectId: String): Single<Boolean> =
            syncBribeRiaFlags(projectId)

    /**
     * Stores the current user's RFI role, workflow and permitted actions for the project.
     */
    open fun syncRfiUserForProject(projectId: String): Single<Boolean> =
            project(projectId)
                    .flatMap { apiProvider.getApi().getRfiCurrentUser(it.getRfiContainerId()) }
                    .map { usersMe ->
                        databaseHelper.insertPermissions2(usersMe.toUserMeEntity(projectId))
                        true
                    }
                    .toSingle()

    open fun fetchRfiPermissions(projectId: String): Single<Boolean> =
            syncRfiUserForProject(projectId)

    // endregion

    // region submittals

    open fun syncSubmittalsMetadata(projectId: String): Observable<Boolean> =
            project(projectId)
                    .flatMap { project ->
                        // A project without submittals has no container to ask.
                        val containerId = project.selranexContainerId() ?: return@flatMap Observable.just(false)
                        apiProvider.getApi().getSubmittalsMetadata(containerId)
                                .map { response ->
                                    databaseHelper.replaceSelranexMetadata(projectId, response.toMergedList(projectId))
                                    true
                                }
                    }

    open fun fetchSubmittalsMetadata(projectId: String): Observable<Boolean> =
            syncSubmittalsMetadata(projectId)

    open fun syncSubmittalsUsersMe(projectId: String): Observable<Boolean> =
            project(projectId)
                    .flatMap { project ->
                        val containerId = project.selranexContainerId() ?: return@flatMap Observable.just(false)
                        apiProvider.getApi().getSubmittalsCurrentUser(containerId)
                                .map { response ->
                                    databaseHelper.insertSubmittalsUser(SubmittalsUserEntity(projectId, response.roles))
                                    true
                                }
                    }

    open fun fetchSubmittalsUsersMe(projectId: String): Observable<Boolean> =
            syncSubmittalsUsersMe(projectId)

    // endregion

    // region issue metadata

    /**
     * Stores the field-issue types of the project with their sub-types, page by page.
     */
    private fun syncIssueTypes(containerId: String, offset: Int): Observable<Boolean> =
            forgeService.getForgeServiceForRegion()
                    .listIssueTypesAndSubtypes(containerId, ISSUE_TYPES_PAGE_SIZE, offset, null)
                    .flatMap { response ->
                        val page = response.typeAndSubTypeList() ?: emptyList()
                        val types: List<IssueTypeEntity> = page.map { it.getIssueTypeEntity() }
                        val subTypes: List<IssueSubTypeEntity> = page.flatMap { it.issueSubTypesList() ?: emptyList() }
                        issueLocalDataSource.saveIssueTypes(types, IssueType.BribeRia.value())
                                .flatMap { issueLocalDataSource.saveSubTypes(subTypes) }
                                .flatMap {
                                    if (page.size < ISSUE_TYPES_PAGE_SIZE) Observable.just(true)
                                    else syncIssueTypes(containerId, offset + page.size)
                                }
                    }

    open fun runRootCauseSync(projectId: String): Observable<Boolean> =
            project(projectId)
                    .flatMap { project ->
                        forgeService.getForgeServiceForRegion().getIssueRootCauses(project.issueContainerId())
                                .flatMap { issueLocalDataSource.saveRootCauses(it.data(), project.issueContainerId()) }
                    }
                    .map { true }

    /**
     * Runs the issue-metadata sync the action type names for the project. Types this repository
     * has no request for emit false, so the caller keeps its previous data.
     */
    open fun fetchIssueData(actionType: ActionType, projectId: String): Observable<Boolean> =
            when (actionType) {
                ActionType.SYNC_FIELD_ISSUE_TYPES ->
                    project(projectId).flatMap { project ->
                        project.issueContainerId()?.let { syncIssueTypes(it, 0) } ?: Observable.just(false)
                    }
                // The attribute types go the root-cause way, as the field-issue repository routes
                // them while custom attributes are off.
                ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES,
                ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION,
                ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING -> runRootCauseSync(projectId)
                // Without custom root causes there is no mapping to fetch (the field-issue
                // repository hands that action back unsynced).
                ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING -> Observable.just(true)
                else -> {
                    AppLogger.w("No project data request for %s", actionType)
                    Observable.just(false)
                }
            }

    /**
     * Stores the container's root cause categories with their root causes, page by page.
     */
    private fun syncRootCauseCategories(containerId: String, offset: Int): Observable<Boolean> =
            apiProvider.getApi().getIssueRootCauseCategories(containerId, offset)
                    .flatMap { response ->
                        val page = response.results
                        val rootCauses = page.flatMap { it.rootCauses }.onEach { it.containerId = containerId }
                        databaseHelper.insertCategoriesWithCauses(page.map { it.category().apply { this.containerId = containerId } },
                                rootCauses)
                                .flatMap {
                                    if (page.isEmpty() || !response.pagination.hasMorePages()) Observable.just(true)
                                    else syncRootCauseCategories(containerId, offset + page.size)
                                }
                    }

    /**
     * The field-issue repository hands root causes here while custom root causes are on: they come
     * as the container's categories with their root causes, and their mappings to types or the
     * container.
     */
    open fun runContainerAction(actionType: ActionType, projectId: String): Observable<Boolean> =
            if (actionType == ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES) syncRootCauseCategories(projectId, 0)
            else if (actionType == ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING) syncRootCauseMappings(projectId, 0)
            else fetchIssueData(actionType, projectId)

    /**
     * Stores which types (or the whole container) each root cause category applies to, page by page.
     */
    private fun syncRootCauseMappings(containerId: String, offset: Int): Observable<Boolean> =
            apiProvider.getApi().getRootCauseCategoryMappings(containerId, offset, "", "")
                    .flatMap { response ->
                        databaseHelper.insertCategoryMappings2(response.results)
                        if (response.results.isEmpty() || !response.pagination.hasMorePages()) Observable.just(true)
                        else syncRootCauseMappings(containerId, offset + response.results.size)
                    }

    // endregion

    // region rfis

    /**
     * Refreshes what the RFI screens need for the project: the current user's RFI permissions.
     */
    open fun fetchRfis(projectId: String): Observable<Boolean> =
            syncRfiUserForProject(projectId).toObservable()

    // endregion
}
