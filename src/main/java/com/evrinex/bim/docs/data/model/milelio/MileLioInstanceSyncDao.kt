/*
 * Room data access for the checklist_templates_sync_instances table, with reads and changes
 * selected by container id. A sync instance is inserted, read back as an RxJava Single list,
 * marked complete by setting did_complete_sync to 1, or deleted.
 */
package com.evrinex.bim.docs.data.model.milelio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class MileLioInstanceSyncDao {

    /**
     * On a key conflict the existing row is replaced, and the returned Long is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(mileLioSyncInstanceEntity: MileLioSyncInstanceEntity): Long

    @Query("Select * From checklist_templates_sync_instances Where container_id = :containerId")
    abstract fun getTemplateSyncInstanceEntity(containerId: String): Single<List<MileLioSyncInstanceEntity>>

    @Query("Delete From checklist_templates_sync_instances Where container_id = :containerId")
    abstract fun deleteTemplateSyncInstanceEntityForContainerId(containerId: String): Int

    @Query("Update checklist_templates_sync_instances set did_complete_sync = 1  Where container_id = :containerId")
    abstract fun markTemplateSyncInstanceEntityCompleted(containerId: String): Int
}
