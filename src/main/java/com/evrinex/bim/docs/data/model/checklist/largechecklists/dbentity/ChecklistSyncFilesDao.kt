/*
 * Gives Room access to per-file sync rows grouped by container. It reads a container's unprocessed
 * rows, inserts rows one at a time or in bulk, and clears all rows for a container.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class ChecklistSyncFilesDao {
    /**
     * Room stores processingStatus as an INTEGER, so "= 0" selects only rows whose flag is false.
     */
    @Query(
        "Select * From ${ChecklistSyncFilesEntity.TABLE_NAME}" +
            " Where ${ChecklistSyncFilesEntity.COLUMN_CONTAINER_ID} = :containerId AND ${ChecklistSyncFilesEntity.COLUMN_PROCESSING_STATUS} = 0"
    )
    abstract fun getSyncFilesList(containerId: String): Single<List<ChecklistSyncFilesEntity>>

    /**
     * REPLACE overwrites any existing row with the same urn.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(checklistSyncFilesEntity: ChecklistSyncFilesEntity): Long

    /**
     * Returns the number of rows deleted, which is 0 when the container has none.
     */
    @Query("Delete From ${ChecklistSyncFilesEntity.TABLE_NAME} Where ${ChecklistSyncFilesEntity.COLUMN_CONTAINER_ID} = :containerId")
    abstract fun deleteChecklistSyncFilesForContainerId(containerId: String): Int

    /**
     * IGNORE keeps an existing row with the same urn, and each skipped entity yields -1 in the
     * returned id list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(checklistSyncFilesEntities: Collection<ChecklistSyncFilesEntity>): List<Long>
}
