/*
 * Caches the issue types of one category for the project currently selected in settings. Each new
 * project id switches to that project's entity and then to its issue types, dropping the earlier
 * queries. Unlike the sub-type cache, there is no subscription at construction: setIssueCategory
 * stores the category that queryCategoryTypes reads, and only then subscribes.
 */
package app.data.repository

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import app.prefs.SettingsRepository
import rx.Observable

open class IssueTypeRepository constructor(
        databaseHelper: DatabaseHelper,
        open val appPreferencesProvider: SettingsRepository,
        open val issuesDatabaseHelper: IssueLocalDataSource
) : IssueTypeAttrRepository<IssueTypeEntity>(databaseHelper) {
    /**
     * This is read on every project emission, so reaching the source before setIssueCategory
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mIssueCategory: IssueType


    override fun fetchSource(): Observable<Collection<IssueTypeEntity>> {
        return appPreferencesProvider.observeSelectedProjectIdAsString().switchMap { containerId -> queryTypesForContainer(containerId) }
                .switchMap { project -> queryCategoryTypes(project) }
    }

    private fun queryTypesForContainer(containerId: String): Observable<out ProjectEntity>? {
        return databaseHelper.getProjectById(containerId)
    }

    private fun queryCategoryTypes(project: ProjectEntity): Observable<List<IssueTypeEntity>>? {
        return issuesDatabaseHelper.getIssueTypes(project.issueContainerId(), mIssueCategory.value())
    }

    open fun isTypesLoaded(): Boolean {
        return isLoaded()
    }

    open fun setIssueCategory(issueCategory: IssueType) {
        // The category is stored before subscribing so that the new query already uses it.
        mIssueCategory = issueCategory
        subscribeToSource()
    }
}
