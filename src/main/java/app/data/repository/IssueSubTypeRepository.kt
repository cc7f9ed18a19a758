/*
 * Caches every issue sub-type read from the issue data source and subscribes as soon as the
 * repository is built; keying and ordering come from IssueTypeAttrRepository.
 */
package app.data.repository

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity
import rx.Observable

open class IssueSubTypeRepository internal constructor(
        databaseHelper: DatabaseHelper,
        private val issuesDatabaseHelper: IssueLocalDataSource
) : IssueTypeAttrRepository<IssueSubTypeEntity>(databaseHelper) {

    init {
        subscribeToSource()
    }

    override fun fetchSource(): Observable<Collection<IssueSubTypeEntity>> {
        // map { it } only widens the list to the Collection type the cache expects.
        return issuesDatabaseHelper.getSubTypesAll().map { it }
    }
}
