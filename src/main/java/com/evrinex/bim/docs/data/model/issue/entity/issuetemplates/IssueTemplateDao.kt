/*
 * Stores issue templates per project in Room with the same sync pattern as the category DAO, and
 * reads a project's recently selected templates through a join. The queries name tables and
 * columns as literal strings, so a renamed column has to be changed here by hand.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
@Dao
abstract class IssueTemplateDao {

    /**
     * The delete and the insert share one transaction. An empty collection still clears every row
     * of the project stamped before syncTime.
     */
    @Transaction
    open fun insertAndDeleteOld(
        issueTemplateEntities: Collection<IssueTemplateEntity>,
        projectId: String,
        syncTime: Long
    ) {
        delete(projectId, syncTime)

        if (issueTemplateEntities.isNotEmpty()) {
            insert(issueTemplateEntities)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(issueTemplateEntity: IssueTemplateEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(issueTemplateEntities: Collection<IssueTemplateEntity>): List<Long>

    @Query(
        "Select * From issue_templates Where id = :templateId AND extra_projectId = :projectId"
    )
    abstract fun getIssueTemplate(
        templateId: String,
        projectId: String
    ): Single<IssueTemplateEntity>

    @Query("Delete From issue_templates Where extra_projectId = :projectId AND extra_syncTime < :syncTime")
    abstract fun delete(
        projectId: String,
        syncTime: Long
    )

    /**
     * Rows whose isActive is false or null are left out.
     */
    @Query("Select * From issue_templates Where isActive = 1 AND extra_projectId = :projectId")
    abstract fun getIssueTemplates(
        projectId: String
    ): Single<List<IssueTemplateEntity>>

    /**
     * Ordered newest selection first and capped at limit rows. The project filter applies to
     * both recent_templates and issue_templates.
     */
    @Query(
        "Select * From issue_templates INNER JOIN recent_templates On issue_templates.id = recent_templates.template_id AND issue_templates.extra_projectId = recent_templates.project_id Where recent_templates.project_id = :projectID order by recent_templates.last_selected desc limit :limit"
    )
    /**
     * Example: with eight recent rows for the project and limit 5, the five latest selections come
     * back. A recent entry that has no matching template in the same project is dropped by the
     * inner join.
     */
    abstract fun getRecentTemplates(projectID: String, limit: Int): Single<List<IssueTemplateEntity>>

    /**
     * REPLACE overwrites a row with the same primary key, and the call returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(issueTemplateAdditionalInfoEntity: IssueTemplateAdditionalInfoEntity): Long
}
