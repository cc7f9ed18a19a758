/*
 * Describes one daily-log attachment both as a Room table row and as a Moshi JSON object, taking
 * each property's column name from companion constants that the DAO queries also use. The id
 * column, filled from remoteId, is the primary key, and the Syncable key and id methods all hand
 * back that value. Sync state is held only in the syncStat string and is converted into both
 * status types each time it is read. The companion also builds the same table by raw SQL in
 * createTableQuery, which has to stay in step with the annotations.
 */
package com.evrinex.bim.docs.data.model.dailylog

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.Syncable
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync2.RfiSyncStatus

/**
 * Model for daily-log attachments.
 */
@Entity(tableName = DailyLogAttachmentEntity.TABLE_NAME, primaryKeys = [DailyLogAttachmentEntity.COLUMN_ID])
@JsonClass(generateAdapter = true)
data class DailyLogAttachmentEntity(
        @Json(name = "remoteId")
        @ColumnInfo(name = COLUMN_ID)
        var remoteId: String,

        @Json(name = "containerId")
        @ColumnInfo(name = COLUMN_CONTAINER_ID)
        var containerId: String,

        @Json(name = "dailyLogId")
        @ColumnInfo(name = COLUMN_DAILY_LOG_ID)
        var dailyLogId: String,

        @Json(name = "url")
        @ColumnInfo(name = COLUMN_URL)
        var url: String,

        @Json(name = "updatedAt")
        @ColumnInfo(name = COLUMN_UPDATED_AT)
        var updatedAt: String?,

        @Json(name = "updatedBy")
        @ColumnInfo(name = COLUMN_UPDATED_BY)
        var updatedBy: String?,

        @Json(name = "createdAt")
        @ColumnInfo(name = COLUMN_CREATED_AT)
        var createdAt: String,

        @Json(name = "createdBy")
        @ColumnInfo(name = COLUMN_CREATED_BY)
        var createdBy: String?,

        @Json(name = "name")
        @ColumnInfo(name = COLUMN_NAME)
        var name: String?,

        @Json(name = "syncStat")
        @ColumnInfo(name = COLUMN_SYNC_STATUS)
        var syncStat: String?,

        @Json(name = "syncCounter")
        @ColumnInfo(name = COLUMN_SYNC_COUNTER)
        var syncCounter: Int,

        @Json(name = "itemId")
        @ColumnInfo(name = COLUMN_ITEM_ID)
        var itemId: String,

        @Json(name = "isRemoved")
        @ColumnInfo(name = COLUMN_IS_REMOVED)
        var isRemoved: Boolean,

        @Json(name = "localId")
        @ColumnInfo(name = COLUMN_TMP_LOCAL_ID)
        var localId: String?,

        @Json(name = "deletionStatus")
        @ColumnInfo(name = COLUMN_DELETION_STATUS)
        var deletionStatus: String?,

        @Json(name = "capturedAt")
        @ColumnInfo(name = COLUMN_CAPTURED_DATE)
        var capturedAt: String?

) : Syncable {
    // tableName, primaryKeyValue, primaryKeyColumnName and id tell Syncable code which table and
    // key this row uses; every key value returned is remoteId, stored in the id column.
    override fun tableName(): String = TABLE_NAME

    override fun primaryKeyValue(): String = remoteId

    override fun primaryKeyColumnName(): String = COLUMN_ID

    override fun id(): String = remoteId

    override fun toContentValues(): ContentValues {
        TODO("Not yet implemented")
    }

    // Both status views are derived from syncStat on each read and never stored, so assigning
    // syncStat is enough to change either one.
    override fun getSyncStatus(): SyncStatus = SyncStatus.getByValue(syncStat)

    override val rfiSyncStatus: RfiSyncStatus
        get() = RfiSyncStatus.fromValue(syncStat)

    // These constants feed the Room annotations, the DAO queries and createTableQuery; changing a
    // value renames the stored column, and an existing database would then need a migration.
    companion object {
        const val TABLE_NAME = "daily_log_attachment"
        const val COLUMN_ID = "id"
        const val COLUMN_DAILY_LOG_ID = "extra_daily_log_id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_URL = "extra_url"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_NAME = "name"
        const val COLUMN_SYNC_COUNTER = "extra_sync_counter"
        const val COLUMN_SYNC_STATUS = "extra_sync_status"
        const val COLUMN_IS_REMOVED = "extra_is_removed"
        const val COLUMN_DELETION_STATUS = "extra_deletion_status"
        const val COLUMN_CAPTURED_DATE = "extra_captured_data"
        const val COLUMN_TMP_LOCAL_ID = "extra_tmp_local_id"

        // One shared instance with every text field empty, syncCounter 0, isRemoved false and
        // capturedAt null; because the properties are var, a change made through it is seen by
        // every holder of this object.
        val dummyMetadata: DailyLogAttachmentEntity = DailyLogAttachmentEntity(
                "", "", "",
                "", "", "", "", "", "",
                "", 0, "", false,
                "", "", null
        )

        // Builds the schema by hand: NOT NULL columns match the non-null properties, isRemoved and
        // the sync counter are INTEGER because Room stores Boolean as 0 or 1, and id is the
        // primary key. IF NOT EXISTS makes a repeat call leave an existing table untouched.
        fun createTableQuery(): String {
            return ("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
                    + COLUMN_ID + " TEXT NOT NULL,  "
                    + COLUMN_DAILY_LOG_ID + " TEXT NOT NULL,  "
                    + COLUMN_CONTAINER_ID + " TEXT NOT NULL,  "
                    + COLUMN_ITEM_ID + " TEXT NOT NULL,  "
                    + COLUMN_URL + " TEXT NOT NULL,  "
                    + COLUMN_IS_REMOVED + " INTEGER NOT NULL,  "
                    + COLUMN_CREATED_AT + " TEXT NOT NULL,  "
                    + COLUMN_CREATED_BY + " TEXT,  "
                    + COLUMN_UPDATED_AT + " TEXT,  "
                    + COLUMN_UPDATED_BY + " TEXT,  "
                    + COLUMN_NAME + " TEXT,  "
                    + COLUMN_SYNC_COUNTER + " INTEGER NOT NULL,  "
                    + COLUMN_SYNC_STATUS + " TEXT,  "
                    + COLUMN_DELETION_STATUS + " TEXT,  "
                    + COLUMN_CAPTURED_DATE + " TEXT,  "
                    + COLUMN_TMP_LOCAL_ID + " TEXT,  "
                    + "PRIMARY KEY(" + COLUMN_ID + "))")
        }
    }
}
