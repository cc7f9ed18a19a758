/*
 * Describes a Room table row that records the sync state for one container. It holds a nullable
 * user checksum, a last sync time kept as text, and a nullable completion flag. The companion
 * supplies names and a matching CREATE TABLE statement.
 */
package com.evrinex.bim.docs.data.model.milelio

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * containerId alone is the key, so each container has at most one row.
 */
@Entity(
    tableName = MileLioSyncInstanceEntity.TABLE_NAME,
    primaryKeys = [MileLioSyncInstanceEntity.COLUMN_CONTAINER_ID]
)
data class MileLioSyncInstanceEntity(
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String,
    @ColumnInfo(name = COLUMN_USER_CHECKSUM)
    val userChecksum: String?,
    @ColumnInfo(name = COLUMN_LAST_SYNC_TIME)
    val syncTime: String,
    @ColumnInfo(name = COLUMN_DID_COMPLETE_SYNC)
    val didCompleteSync: Boolean?
) {
    companion object {
        const val TABLE_NAME = "checklist_templates_sync_instances"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_USER_CHECKSUM = "user_checksum"
        const val COLUMN_DID_COMPLETE_SYNC = "did_complete_sync"
        const val COLUMN_LAST_SYNC_TIME = "last_sync_time"

        /**
         * did_complete_sync may be null but defaults to 0, so a row inserted without that column
         * reads back as false rather than null.
         */
        fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME " +
                "( $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                " $COLUMN_USER_CHECKSUM TEXT, " +
                " $COLUMN_LAST_SYNC_TIME TEXT NOT NULL, " +
                " $COLUMN_DID_COMPLETE_SYNC INTEGER DEFAULT 0, " +
                "PRIMARY KEY($COLUMN_CONTAINER_ID))"
    }
}
