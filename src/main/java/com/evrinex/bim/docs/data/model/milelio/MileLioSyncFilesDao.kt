/*
 * Room DAO for the sync file rows, with inserts, a delete that clears a container, and a query
 * that returns a container's rows whose processing flag is still false.
 */
package com.evrinex.bim.docs.data.model.milelio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
@Dao
abstract class MileLioSyncFilesDao {
    /**
     * REPLACE overwrites any row that has the same (containerId, urn) key with this entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(mileLioSyncFilesEntity: MileLioSyncFileEntity): Long

    /**
     * IGNORE keeps existing rows that share a key, and each skipped item yields -1 in the returned
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(mileLioSyncFilesEntities: Collection<MileLioSyncFileEntity>): List<Long>

    @Query(
        "Delete From ${MileLioSyncFileEntity.TABLE_NAME} " +
                "Where ${MileLioSyncFileEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * Returns the number of rows that were removed, which is 0 when the container has none.
     */
    abstract fun deleteMileLioSyncFilesForContainerId(containerId: String): Int

    @Query(
        "Select * From ${MileLioSyncFileEntity.TABLE_NAME} " +
                "Where ${MileLioSyncFileEntity.COLUMN_CONTAINER_ID} = :containerId AND " +
                "${MileLioSyncFileEntity.COLUMN_PROCESSING_STATUS} = 0"
    )
    /**
     * processingStatus = 0 selects the rows whose Boolean flag is false.
     */
    abstract fun getSyncFilesList(containerId: String): Maybe<List<MileLioSyncFileEntity>>
}
