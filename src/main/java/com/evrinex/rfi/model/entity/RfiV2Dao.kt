/*
 * Holds the Room queries for the RFI, comment, attachment, sync-token and permission tables. Every
 * @Insert uses REPLACE, so writing a row whose key already exists replaces it in full instead of
 * failing. Update and delete methods return how many rows they changed. Reads return RxJava types.
 * Several lookups match a row by either its server id or a temporary local id.
 */
package com.evrinex.rfi.model.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.Observable

@Dao
abstract class RfiV2Dao {
    /**
     * REPLACE deletes the existing row with the same primary key and inserts the new one. The
     * returned Long is the SQLite rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rfiEntity: RfiV2Entity,): Long

    /**
     * The token table is keyed on (container_id, table_name), so inserting a second token for the
     * same pair replaces the stored token and its status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(validationToken: SyncTokenEntity,): Long

    /**
     * The returned list holds one rowid for each entity, in iteration order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rfiEntities: Collection<RfiV2Entity>,): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertComment(commentEntity: RfiCommentEntity,): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertComments(commentEntity: Collection<RfiCommentEntity>,): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachment(rfiAttachmentEntity: RfiAttachmentEntity,): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachments(commentEntity: Collection<RfiAttachmentEntity>,): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPermissions(userMeEntity: UsersMeEntity,): Long

    @Delete
    abstract fun delete(rfiEntity: RfiV2Entity,): Int

    @Delete
    abstract fun delete(rfiEntity: RfiCommentEntity,): Int

    @Delete
    abstract fun delete(rfiAttachmentEntity: RfiAttachmentEntity,): Int

    /**
     * The decrement is done in SQL, so each call subtracts one from the stored value, with no
     * floor: a counter at 0 becomes -1. The call returns 0 if no RFI has that id.
     */
    @Query("Update rfi_v2 set extra_sync_counter = extra_sync_counter - 1 Where id = :rfiId")
    abstract fun decrementRfiEntitySyncCounter(rfiId: String,): Int

    @Query("Update rfi_v2 set extra_sync_status = :syncStatus  Where id = :rfiId")
    abstract fun updateRfiEntitySyncStatus(rfiId: String, syncStatus: String,): Int

    @Query("Update rfi_v2 set extra_sync_counter = :syncCounter  Where id = :rfiId")
    abstract fun updateRfiEntitySyncCounter(rfiId: String, syncCounter: Int,): Int

    /**
     * Setting both columns in a single statement means no query sees the new counter paired with
     * the old status.
     */
    @Query("Update rfi_v2 set extra_sync_counter = :syncCounter, extra_sync_status = :syncStatus Where id = :rfiId")
    abstract fun updateRfiEntitySyncCounterAndStatus(rfiId: String, syncCounter: Int, syncStatus: String,): Int

    @Query("Update rfi_comments set extra_sync_status = :syncStatus  Where id = :commentId")
    abstract fun updateRfiCommentsSyncStatus(commentId: String, syncStatus: String,): Int

    @Query("Update rfi_attachments set extra_sync_status = :syncStatus  Where id = :attachmentId")
    abstract fun updateRfiAttachmentSyncStatus(attachmentId: String, syncStatus: String,): Int

    /**
     * The row is matched on both key parts. A container with no token row for tableName is left
     * unchanged and the call returns 0.
     */
    @Query("Update sync_token set sync_status = :syncStatus  Where table_name = :tableName AND container_id = :containerId")
    abstract fun updateSyncTokenSyncStatus(tableName: String, containerId: String, syncStatus: String,): Int

    @Query("Select * From rfi_v2")
    abstract fun getAllRfis(): Maybe<List<RfiV2Entity>>

    /**
     * Room re-queries and emits again whenever rfi_v2 changes, so subscribers see later inserts
     * and deletes.
     */
    @Query("Select * From rfi_v2 Where container_id = :containerId")
    abstract fun getProjectRfis(containerId: String,): Observable<List<RfiV2Entity>>

    @Query("Select * From rfi_comments Where rfi_id = :rfiId and container_id = :containerId")
    abstract fun getRfiComments(containerId: String, rfiId: String,): Observable<List<RfiCommentEntity>>

    /**
     * Matching either rfiTempId or rfiId returns attachments stored under the RFI's temporary id
     * together with those stored under its server id.
     */
    @Query("Select * From rfi_attachments Where (extra_rfi_id = :rfiId or extra_rfi_id = :rfiTempId) and extra_container_id = :containerId")
    abstract fun getRfiAttachments(
        containerId: String,
        rfiId: String,
        rfiTempId: String,
    ): Observable<List<RfiAttachmentEntity>>

    /**
     * The single id argument is compared with both the server id and extra_temp_id, so either
     * identifier finds the attachment.
     */
    @Query("Select * From rfi_attachments Where id = :id or extra_temp_id =:id")
    abstract fun getAttachment(id: String,): Observable<RfiAttachmentEntity>

    @Query("Select * From rfi_comments Where id = :id")
    abstract fun getComment(id: String,): Observable<RfiCommentEntity>

    /**
     * There is no ORDER BY, so if one row's id and another row's temp id both equal the argument,
     * which row is returned is undefined.
     */
    @Query("Select * From rfi_v2 where id = :id or extra_temp_local_id = :id limit 1 ")
    abstract fun getRfi(id: String,): Observable<RfiV2Entity>

    @Query("Select * From rfi_v2 where extra_temp_local_id = :id")
    abstract fun getRfiWithTempId(id: String,): Observable<RfiV2Entity>

    /**
     * A Room Single fails with an EmptyResultSetException when no row matches, unlike the
     * Observable form above.
     */
    @Query("Select * From rfi_v2 where id = :id or extra_temp_local_id = :id limit 1 ")
    abstract fun getRfiSingle(id: String): Single<RfiV2Entity>

    @Query("Select * From rfi_v2 Where linked_document = :fileUrn")
    abstract fun getRfisForFileUrn(fileUrn: String,): Observable<List<RfiV2Entity>>

    /**
     * The Single fails when no token exists yet for this container and table pair.
     */
    @Query("Select token From sync_token Where container_id = :containerId AND table_name = :tableName LIMIT 1")
    abstract fun getSyncToken(containerId: String, tableName: String,): Single<String>

    @Query("Delete from rfi_comments Where id = :commentId and container_id = :containerId")
    abstract fun deleteRfiComment(commentId: String, containerId: String,): Int

    /**
     * The commentId argument is compared with the attachment id column.
     */
    @Query("Delete from rfi_attachments Where id = :commentId and extra_container_id = :containerId")
    abstract fun deleteRfiAttachment(commentId: String, containerId: String,): Int

    @Query("Select * From user_me_permission Where project_id = :projectId")
    abstract fun getPermissions(projectId: String,): Maybe<UsersMeEntity?>

    @Query("Select sync_status From sync_token Where container_id = :containerId AND table_name = :tableName LIMIT 1")
    abstract fun getSyncTokenStatus(containerId: String, tableName: String,): Single<String>

    /**
     * Only RFI rows are removed. Comments and attachments in the container have their own
     * deleteAll methods.
     */
    @Query("Delete From rfi_v2 where container_id = :containerId")
    abstract fun deleteAllRfis(containerId: String,): Int

    /**
     * Room expands idList into one placeholder per element. Only rows that are also in containerId
     * are deleted, so ids from other containers stay.
     */
    @Query("Delete From rfi_v2 where id in (:idList) and container_id = :containerId")
    abstract fun deleteRfisByIds(idList: List<String?>, containerId: String,): Int

    @Query("Delete From rfi_comments where container_id = :containerId")
    abstract fun deleteAllComments(containerId: String,): Int

    @Query("Delete From rfi_comments where id in (:idList) and container_id = :containerId")
    abstract fun deleteCommentsByIds(idList: List<String?>, containerId: String,): Int

    @Query("Delete From rfi_attachments Where extra_container_id = :containerId")
    abstract fun deleteAllAttachments(containerId: String,): Int

    @Query("Delete From rfi_attachments where id in (:idList) and extra_container_id = :containerId")
    abstract fun deleteAttachmentsByIds(idList: List<String?>, containerId: String,): Int
}
