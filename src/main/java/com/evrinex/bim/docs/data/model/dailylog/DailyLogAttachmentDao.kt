/*
 * Reads and writes daily-log attachment rows through Room, with every query built from the
 * entity's column constants so the SQL and the schema share one set of names. Lookups return
 * RxJava streams, while inserts, deletes and the status update run synchronously and return row
 * ids or counts.
 */
package com.evrinex.bim.docs.data.model.dailylog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single
@Dao
abstract class DailyLogAttachmentDao {

    /**
     * Because the result is an Observable, Room emits the list again whenever the table changes,
     * so subscribers see later inserts and deletes.
     */
    @Query("Select * From " + DailyLogAttachmentEntity.TABLE_NAME +
            " Where " + DailyLogAttachmentEntity.COLUMN_DAILY_LOG_ID + " = :dailyLogId")
    abstract fun getAttachmentsByDailyLog(dailyLogId: String): Observable<List<DailyLogAttachmentEntity>>

    /**
     * REPLACE removes any row with the same id and writes the new one, so inserting again updates
     * the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachment: DailyLogAttachmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachments: Collection<DailyLogAttachmentEntity>): List<Long>

    /**
     * The argument is compared with the id column, which holds remoteId, so at most one row is
     * removed.
     */
    @Query("Delete From " + DailyLogAttachmentEntity.TABLE_NAME +
            " Where " + DailyLogAttachmentEntity.COLUMN_ID + " = :itemId")
    abstract fun deleteOldAttachments(itemId: String)

    @Query("Delete From " + DailyLogAttachmentEntity.TABLE_NAME +
            " Where " + DailyLogAttachmentEntity.COLUMN_DELETION_STATUS + " = :status")
    abstract fun deleteExistingAttachments(status: String): Int

    /**
     * localId is matched against the id column, not the tmp local id column; the returned count is
     * 0 when no row matches.
     */
    @Query("Update " + DailyLogAttachmentEntity.TABLE_NAME +
            " set " + DailyLogAttachmentEntity.COLUMN_SYNC_STATUS + " = :status"
            + " Where " + DailyLogAttachmentEntity.COLUMN_ID + " = :localId")
    abstract fun updateDailyLogAttachmentSyncStatus(localId: String, status: String): Int

    /**
     * This matches on the id column too; with no matching row, Room's Single signals an error
     * instead of emitting.
     */
    @Query("Select * From " + DailyLogAttachmentEntity.TABLE_NAME +
            " Where " + DailyLogAttachmentEntity.COLUMN_ID + " = :localId")
    abstract fun getAttachmentByLocalId(localId: String): Single<DailyLogAttachmentEntity>

    @Query("Delete From " + DailyLogAttachmentEntity.TABLE_NAME +
            " Where " + DailyLogAttachmentEntity.COLUMN_ID + " = :attachmentId")
    abstract fun deleteAttachment(attachmentId: String): Int
}
