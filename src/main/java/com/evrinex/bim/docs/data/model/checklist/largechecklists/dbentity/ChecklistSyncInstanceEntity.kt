/*
 * Records one sync per container: the container id, an optional user checksum, a sync time stored
 * as text, and a nullable completion flag. The companion constants feed the annotations and the
 * DAO queries, and createTableQuery builds the same schema as raw SQL.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keying on the container id limits the table to one row per container.
 */
@Entity(
    tableName = ChecklistSyncInstanceEntity.TABLE_NAME,
    primaryKeys = [ChecklistSyncInstanceEntity.COLUMN_CONTAINER_ID]
)
data class ChecklistSyncInstanceEntity(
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
        const val TABLE_NAME = "checklist_sync_instances"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_USER_CHECKSUM = "user_checksum"
        const val COLUMN_LAST_SYNC_TIME = "last_sync_time"
        const val COLUMN_DID_COMPLETE_SYNC = "did_complete_sync"

        /**
         * user_checksum and did_complete_sync are left nullable to match the String? and Boolean?
         * fields. Only did_complete_sync has DEFAULT 0.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                " $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                " $COLUMN_USER_CHECKSUM TEXT, " +
                " $COLUMN_LAST_SYNC_TIME TEXT NOT NULL, " +
                " $COLUMN_DID_COMPLETE_SYNC INTEGER DEFAULT 0, " +
                "PRIMARY KEY($COLUMN_CONTAINER_ID))"
        }
    }
}
