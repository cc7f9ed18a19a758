/*
 * Room access to checklist_offline_issues_list. Two Single queries filter rows by container and
 * checklist ids, and one of them also filters by item id. insert replaces rows on a key conflict,
 * and delete removes a row matched by its key.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class ChecklistOfflineIssuesDao {

    @Query(
        "Select * From checklist_offline_issues_list Where containerID = :containerId AND checklistId = :checklistId "
    )
    abstract fun getChecklistOfflineIssuesList(
        containerId: String,
        checklistId: String
    ): Single<List<ChecklistOfflineIssuesEntity>>

    @Query(
        "Select * From checklist_offline_issues_list Where containerID = :containerId AND checklistId = :checklistId AND itemID = :itemId"
    )
    /**
     * The filter covers the whole primary key, so the list holds at most one row.
     */
    abstract fun getChecklistOfflineIssuesListByItem(
        containerId: String,
        checklistId: String,
        itemId: String
    ): Single<List<ChecklistOfflineIssuesEntity>>

    /**
     * With REPLACE, an existing row with the same container, checklist and item ids is overwritten
     * instead of failing; the returned Long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(checklistOfflineIssuesEntity: ChecklistOfflineIssuesEntity): Long

    @Delete
    abstract fun deleteOfflineEntity(checklistOfflineIssuesEntity: ChecklistOfflineIssuesEntity)

}
