package com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
/**
 * Insert replaces any existing row with the same container_id, because it is the primary key.
 * Re-inserting a container therefore overwrites its checksum, time and completion flag.
 */
@Dao
abstract class ChecklistDownloadInstanceDao {

    /**
     * Inserts a checklist download instance into the database.
     * Note: Will update the item in the database, if it already exists.
     *
     * @param checklistDownloadInstanceEntity The entity to add.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(
        checklistDownloadInstanceEntity: ChecklistDownloadInstanceEntity
    ): Long

    /**
     * Gets a checklist download instance entity from the database.
     *
     * @param containerId The containerId to identify the entity.
     * @return Returns downloads instance for the container.
     */
    @Query(
        "Select * From ${ChecklistDownloadInstanceEntity.TABLE_NAME} Where ${ChecklistDownloadInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * The result is a list so that an unknown container yields an empty list. The primary key
     * allows at most one element.
     */
    abstract fun getChecklistDownloadInstanceEntity(
        containerId: String
    ): Maybe<List<ChecklistDownloadInstanceEntity>>

    /**
     * Marks a row in db as a completed download.
     *
     * @param containerId The id of the entity to update.
     * @return The number of rows that had been updated.
     */
    @Query(
        "Update ${ChecklistDownloadInstanceEntity.TABLE_NAME} set ${ChecklistDownloadInstanceEntity.COLUMN_DID_COMPLETE_DOWNLOAD} = 1 " +
                " Where ${ChecklistDownloadInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * This only updates an existing row and never creates one. It returns 0 when the container has
     * no row yet.
     */
    abstract fun markChecklistDownloadInstanceEntityCompleted(containerId: String): Int


    /**
     * deletes the item with the provided containerId, if it exists in DB
     *
     * @param containerId The ID of the container in question
     * @return The number of entities that had been deleted, should be 1
     */
    @Query(
        "Delete From ${ChecklistDownloadInstanceEntity.TABLE_NAME}" +
                " Where ${ChecklistDownloadInstanceEntity.COLUMN_CONTAINER_ID} = :containerId"
    )
    /**
     * This returns 0 when no row matches. It never returns more than 1, since container_id is the
     * primary key.
     */
    abstract fun deleteChecklistDownloadInstanceEntityForContainerId(containerId: String): Int
}
