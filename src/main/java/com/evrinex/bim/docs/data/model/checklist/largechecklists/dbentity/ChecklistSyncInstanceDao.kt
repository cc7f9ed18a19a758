/*
 * Gives Room access to the sync-instance row for a container. It can read, replace or delete that
 * row, or flag the container's sync as complete.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class ChecklistSyncInstanceDao {
    @Query(
        "Select * From ${ChecklistSyncInstanceEntity.TABLE_NAME}" +
            " Where ${ChecklistSyncInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * Returns a list even though containerId is the primary key, so the list holds at most one
     * row. The list is empty for a container that has no row.
     */
    abstract fun getChecklistSyncInstanceEntity(containerId: String):
        Single<List<ChecklistSyncInstanceEntity>>

    /**
     * REPLACE overwrites the container's row, so didCompleteSync takes whatever value the new
     * entity carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(checklistSyncInstanceEntity: ChecklistSyncInstanceEntity): Long

    @Query(
        "Delete From ${ChecklistSyncInstanceEntity.TABLE_NAME}" +
            " Where ${ChecklistSyncInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    abstract fun deleteChecklistSyncInstanceEntityForContainerId(containerId: String): Int

    @Query(
        "Update ${ChecklistSyncInstanceEntity.TABLE_NAME} " +
            "set ${ChecklistSyncInstanceEntity.COLUMN_DID_COMPLETE_SYNC} = 1 " +
            " Where ${ChecklistSyncInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * Returns the count of rows updated. The count is 0 when the container has no row, so the flag
     * can only be set after an insert.
     */
    abstract fun markChecklistSyncInstanceEntityCompleted(containerId: String): Int
}
