/*
 * Stores one sync token and its sync status for each pair of container and table name. RfiV2Dao
 * writes rows with REPLACE inserts and updates the status by matching both key columns.
 */
package com.evrinex.rfi.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import sync2.RfiSyncStatus

@Entity(
    tableName = SyncTokenEntity.TABLE_NAME,
    primaryKeys = [
        SyncTokenEntity.COLUMN_CONTAINER_ID,
        SyncTokenEntity.COLUMN_TABLE_NAME,
    ],
)
data class SyncTokenEntity(
    @ColumnInfo(name = SyncTokenEntity.COLUMN_CONTAINER_ID)
    val containerId: String,
    @ColumnInfo(name = SyncTokenEntity.COLUMN_TABLE_NAME)
    val tableName: String,
    @ColumnInfo(name = SyncTokenEntity.COLUMN_TOKEN)
    val token: String,
    @ColumnInfo(name = SyncTokenEntity.COLUMN_SYNC_STATUS)
    val syncStatus: String = RfiSyncStatus.NOT_SYNCED.value,
) {
    companion object {
        const val TABLE_NAME = "sync_token"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_TABLE_NAME = "table_name"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_SYNC_STATUS = "sync_status"

        /**
         * This DDL mirrors the entity: all four columns are NOT NULL, and the primary key is the
         * composite of container_id and table_name.
         */
        fun createTableQuery(): String =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_CONTAINER_ID TEXT NOT NULL, $COLUMN_TABLE_NAME TEXT NOT NULL, " +
                " $COLUMN_TOKEN TEXT NOT NULL, $COLUMN_SYNC_STATUS TEXT NOT NULL, PRIMARY KEY($COLUMN_CONTAINER_ID, $COLUMN_TABLE_NAME))"
    }
}
