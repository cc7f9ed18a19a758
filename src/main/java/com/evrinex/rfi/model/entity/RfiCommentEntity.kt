/*
 * Maps one RFI comment to a row of the rfi_comments table and to a JSON object, using the same
 * field set for both. It presents that row to the rest of the app through the CommentItem and
 * ActivityItem interfaces. Several getters (id(), id, primaryKeyValue, rfiBody, rfiCreatedAt,
 * rfiCreatedBy) pass fields through unchanged. The sync status is kept as a raw string and is
 * turned into an enum only when it is read.
 */
package com.evrinex.rfi.model.entity

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Parcel
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.assignee2.ActivityType
import app.issue.model.ActivityItem
import app.issue.model.CommentItem
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.squareup.moshi.Json
import sync2.RfiSyncStatus

/**
 * The key is id alone, so comments from different containers cannot share an id. With the DAO's
 * REPLACE inserts, a second comment with the same id overwrites the first.
 */
@Entity(
    tableName = RfiCommentEntity.TABLE_NAME,
    primaryKeys = ["id"],
)
@SuppressLint("ParcelCreator")
class RfiCommentEntity(
    @Json(name = "containerId")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_CONTAINER_ID)
    var containerId: String,
    @Json(name = "id")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_ID)
    var commentId: String,
    @Json(name = "rfiId")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_RFI_ID)
    var rfiId: String,
    @Json(name = "body")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_BODY)
    var body: String,
    @Json(name = "updatedAt")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_UPDATED_AT)
    var updatedAt: String? = null,
    @Json(name = "createdAt")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_CREATED_AT)
    var createdAt: String,
    @Json(name = "createdBy")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_CREATED_BY)
    var createdBy: String?,
    @Json(name = "syncStatus")
    @ColumnInfo(name = RfiCommentEntity.COLUMN_SYNC_STATUS)
    var syncStatusV2: String? = null,
) : CommentItem, ActivityItem {
    companion object {
        const val TABLE_NAME = "rfi_comments"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_ID = "id"
        const val COLUMN_RFI_ID = "rfi_id"
        const val COLUMN_BODY = "body"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_SYNC_STATUS = "extra_sync_status"

        /**
         * This hand-written DDL must match the annotated columns. Each non-null Kotlin property is
         * declared NOT NULL and each nullable one as plain TEXT, so adding or renaming a field
         * means changing both places.
         */
        fun createTableQuery(): String =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_CONTAINER_ID TEXT NOT NULL, $COLUMN_ID TEXT NOT NULL, " +
                " $COLUMN_RFI_ID TEXT NOT NULL, $COLUMN_BODY TEXT NOT NULL, $COLUMN_UPDATED_AT TEXT, " +
                " $COLUMN_CREATED_AT TEXT NOT NULL, $COLUMN_CREATED_BY TEXT, " +
                "$COLUMN_SYNC_STATUS TEXT, " +
                " PRIMARY KEY($COLUMN_ID))"
    }

    /**
     * The id() function, the id property and primaryKeyValue() all return commentId, so every way
     * of identifying the row gives the same value.
     */
    override fun id(): String = commentId

    override val id: String
        get() = commentId

    override val activityType: ActivityType
        get() = ActivityType.Comment

    /**
     * The stored string is parsed on every read, by SyncStatus.getByValue here and by
     * RfiSyncStatus.fromValue for rfiSyncStatus; a null column is passed to them as null.
     */
    override fun getSyncStatus(): SyncStatus = SyncStatus.getByValue(syncStatusV2)

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        TODO("Not yet implemented")
    }

    override fun describeContents(): Int = 0

    fun toContentValues(): ContentValues = ContentValues()

    override fun tableName(): String = RfiCommentEntity.TABLE_NAME

    override fun primaryKeyValue(): String = commentId

    override fun primaryKeyColumnName(): String = RfiCommentEntity.COLUMN_ID

    override val rfiBody: String
        get() = body
    override val rfiCreatedAt: String
        get() = createdAt
    override val rfiCreatedBy: String?
        get() = createdBy
    override val rfiSyncStatus: RfiSyncStatus
        get() = RfiSyncStatus.fromValue(syncStatusV2)
}
