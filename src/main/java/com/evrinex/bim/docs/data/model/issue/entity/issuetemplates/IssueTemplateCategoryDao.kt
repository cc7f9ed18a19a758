/*
 * Stores issue template categories per project in Room and replaces a project's set after each
 * sync. insertAndDeleteOld runs the delete of stale rows and the bulk insert in one transaction,
 * using the project and the sync stamp. The reads return RxJava Singles filtered by project.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity.Companion.COLUMN_ID
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity.Companion.COLUMN_IS_ACTIVE
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity.Companion.COLUMN_PROJECT_ID
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity.Companion.COLUMN_SYNC_TIME
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity.Companion.TABLE_NAME
import io.reactivex.Single
@Dao
abstract class IssueTemplateCategoryDao {

    /**
     * Room runs the whole body in one transaction, so a reader never sees the project with its old
     * rows gone but the new ones missing. The delete runs even for an empty collection, which
     * clears every older row of that project. Rows whose sync stamp is null are never deleted,
     * because NULL < x is not true in SQL.
     */
    @Transaction
    open fun insertAndDeleteOld(
        issueTemplateCategoryEntities: Collection<IssueTemplateCategoryEntity>,
        projectId: String,
        syncTime: Long
    ) {
        delete(projectId, syncTime)

        if (issueTemplateCategoryEntities.isNotEmpty()) {
            insert(issueTemplateCategoryEntities)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(issueTemplateCategoryEntity: IssueTemplateCategoryEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(issueTemplateCategoryEntities: Collection<IssueTemplateCategoryEntity>): List<Long>

    @Query(
        "Select * From $TABLE_NAME Where $COLUMN_ID = :categoryId AND $COLUMN_PROJECT_ID = :projectId"
    )
    /**
     * Room's Single fails with EmptyResultSetException when no row matches the id and project
     * pair.
     */
    abstract fun getIssueTemplateCategory(
        categoryId: String,
        projectId: String
    ): Single<IssueTemplateCategoryEntity>

    @Query("Delete From $TABLE_NAME Where $COLUMN_PROJECT_ID = :projectId AND $COLUMN_SYNC_TIME < :syncTime")
    abstract fun delete(projectId: String, syncTime: Long)

    /**
     * isActive = 1 leaves out rows where the flag is false or null.
     */
    @Query("Select * From $TABLE_NAME Where $COLUMN_IS_ACTIVE = 1 AND $COLUMN_PROJECT_ID = :projectId")
    abstract fun getIssueTemplateCategories(projectId: String): Single<List<IssueTemplateCategoryEntity>>
}
