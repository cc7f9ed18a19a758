/*
 * Room queries over download records, each limited to one project. The Flowable reads emit again
 * when the table changes.
 */
package com.evrinex.bim.docs.data.model.oss

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
@Dao
abstract class OssFileDownloadRecordDao {

    /**
     * A record whose URN already exists replaces the stored row. So saving the copy from
     * setDownloadStatus acts as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(ossFileDownloadRecord: OssFileDownloadRecord): Long

    @Query("Select * From ${OssFileDownloadRecord.TABLE_NAME} Where ${OssFileDownloadRecord.COLUMN_PROJECT_ID} = :projectId")
    abstract fun getOssFileDownloadRecords(projectId: String): Flowable<List<OssFileDownloadRecord>>

    @Query("Select * From ${OssFileDownloadRecord.TABLE_NAME} Where ${OssFileDownloadRecord.COLUMN_PROJECT_ID} = :projectId AND ${OssFileDownloadRecord.COLUMN_OWNER_ID} = :ownerId")
    abstract fun getOssFileDownloadRecordByOwner(projectId: String, ownerId: String): Flowable<List<OssFileDownloadRecord>>

    /**
     * Room's Single signals an error, not null, when no row matches. The attachment id is not the
     * key, so more than one row could match.
     */
    @Query("Select * From ${OssFileDownloadRecord.TABLE_NAME} Where ${OssFileDownloadRecord.COLUMN_PROJECT_ID} = :projectId AND ${OssFileDownloadRecord.COLUMN_ID} = :attachmentId")
    abstract fun getOssFileDownloadRecordForAttachment(projectId: String, attachmentId: String): Single<OssFileDownloadRecord?>

    /**
     * status must be a stored DownloadStatus name, such as PENDING.name. With LIMIT 1 at most one
     * record is returned, and no row means no emission.
     */
    @Query("Select * From ${OssFileDownloadRecord.TABLE_NAME} Where ${OssFileDownloadRecord.COLUMN_PROJECT_ID} = :projectId AND ${OssFileDownloadRecord.COLUMN_DOWNLOAD_STATUS} = :status LIMIT 1")
    abstract fun getOssFileDownloadRecordsByStatus(projectId: String, status: String): Flowable<OssFileDownloadRecord>
}
