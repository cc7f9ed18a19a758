/*
 * Gives Room-generated access to the checklist issue metadata table. Inserts overwrite rows on a
 * key conflict, and reads are scoped by container, checklist and item ids.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
@Dao
abstract class ChecklistIssueMetadataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChecklistIssueMetadata(checklistIssueMetadata: ChecklistIssueMetadataEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChecklistIssueMetadataList(checklistIssueMetadataList: List<ChecklistIssueMetadataEntity>): List<Long>

    /**
     * The Single fails with Room's EmptyResultSetException when no row matches; if several rows
     * match, only the first is returned.
     */
    @Query("Select * From checklist_issue_metadata where container_id = :containerId AND checklist_id = :checklistId AND item_id = :itemId")
    abstract fun getChecklistIssueMetadata(containerId: String, checklistId: String, itemId: String): Single<ChecklistIssueMetadataEntity>

    @Query("Select * From checklist_issue_metadata where container_id = :containerId AND checklist_id = :checklistId")
    abstract fun getChecklistIssueMetadataListForGivenChecklist(containerId: String, checklistId: String): Maybe<List<ChecklistIssueMetadataEntity>>

    /**
     * Reads only the item_id and auto_generate columns, so Room fills just the
     * ItemIsAutoCreateEntity fields that those column names map to.
     */
    @Query("Select item_id, auto_generate From checklist_issue_metadata where container_id = :containerId AND checklist_id = :checklistId")
    abstract fun getAutoGenerateValuesForGivenChecklist(containerId: String, checklistId: String): Maybe<List<ItemIsAutoCreateEntity>>

    @Query("Select * From checklist_issue_metadata")
    abstract fun getAllChecklistIssueMetadata(): Maybe<List<ChecklistIssueMetadataEntity>>

    /**
     * Despite the name, this returns a row count rather than a list, and the count is 0 when the
     * container has no rows.
     */
    @Query("Select Count(*) From checklist_issue_metadata where container_id = :containerId")
    abstract fun getChecklistIssueMetadataListForContainer(containerId: String): Single<Int>
}
