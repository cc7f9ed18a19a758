/*
 * Room access to stored item attachments: a bulk insert that replaces conflicting rows, a Flowable
 * query for one item's response attachments that have a urn, and removal of a project's rows older
 * than a given sync time.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class SelranexItemAttachmentDao {

    /**
     * The comparison is strict, so rows whose sync_time equals syncTime are kept.
     */
    @Query("Delete From selranex_item_attachment Where project_id = :projectId And sync_time < :syncTime")
    abstract fun deleteOldAttachments(projectId: String, syncTime: Long)

    @Query("Select * From selranex_item_attachment Where project_id = :projectId AND item_id = :itemId AND urn IS NOT NULL AND is_response = 1")
    abstract fun getSelranexItemOfficialResponseAttachments(
        projectId: String,
        itemId: String
    ): Flowable<List<SelranexItemAttachmentEntity>>

    /**
     * Inserts the attachments, replacing rows that already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachments: Collection<SelranexItemAttachmentEntity>): List<Long>
}
