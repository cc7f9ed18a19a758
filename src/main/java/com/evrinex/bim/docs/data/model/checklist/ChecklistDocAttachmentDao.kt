/*
 * Gives Room-generated access to the checklist document attachment table. It covers inserts that
 * overwrite rows with the same id, reads by instance id or by lineage urn plus instance id, and
 * bulk deletion by a list of instance ids.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Observable
@Dao
abstract class ChecklistDocAttachmentDao {

    /**
     * Returns the SQLite row id; a row with an equal id is replaced instead of raising a conflict
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChecklistDocAttachment(checklistDocAttachment: ChecklistDocAttachmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChecklistDocAttachmentList(checklistDocAttachmentList: List<ChecklistDocAttachmentEntity>): List<Long>

    /**
     * Room emits the list again whenever the table changes; the argument is matched against the
     * instance id column.
     */
    @Query("Select * From ${ChecklistDocAttachmentEntity.TABLE_NAME} Where ${ChecklistDocAttachmentEntity.COLUMN_INSTANCE_ID} = :instanceId ")
    abstract fun getAllDocAttachmentByItemId(instanceId: String): Observable<List<ChecklistDocAttachmentEntity>>

    /**
     * Completes empty when no row matches both the urn and the instance id.
     */
    @Query("Select * From ${ChecklistDocAttachmentEntity.TABLE_NAME} Where ${ChecklistDocAttachmentEntity.COLUMN_LINEAGE_URN} = :urn AND ${ChecklistDocAttachmentEntity.COLUMN_INSTANCE_ID} = :itemId")
    abstract fun getDocAttachmentByUrn(urn: String, itemId: String): Maybe<ChecklistDocAttachmentEntity>

    /**
     * Removes every row whose instance id is in the list; rows with a null instance id never
     * match, and an empty list deletes nothing.
     */
    @Query("Delete From ${ChecklistDocAttachmentEntity.TABLE_NAME} Where ${ChecklistDocAttachmentEntity.COLUMN_INSTANCE_ID} in (:itemIdList)")
    abstract fun deleteOldAttachments(itemIdList: List<String>)
}
