/*
 * Describes a Room table row that tracks one file, by urn, within a container, along with two
 * Boolean flags that start as false. The companion holds the table and column names, plus a CREATE
 * TABLE statement that mirrors the entity.
 */
package com.evrinex.bim.docs.data.model.milelio

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the pair (containerId, urn), so the same urn may be stored once for each container.
 */
@Entity(
    tableName = MileLioSyncFileEntity.TABLE_NAME, primaryKeys = [
        MileLioSyncFileEntity.COLUMN_CONTAINER_ID,
        MileLioSyncFileEntity.COLUMN_URN
    ]
)
data class MileLioSyncFileEntity(
    @ColumnInfo(name = COLUMN_URN)
    val urn: String,
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String,
    @ColumnInfo(name = COLUMN_REQUEST_ID)
    val requestId: String,
    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    val syncStatus: Boolean = false,
    @ColumnInfo(name = COLUMN_PROCESSING_STATUS)
    val processingStatus: Boolean = false
) {
    companion object {
        const val TABLE_NAME = "checklist_template_sync_files"
        const val COLUMN_URN = "urn"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_REQUEST_ID = "requestId"
        const val COLUMN_SYNC_STATUS = "syncStatus"
        const val COLUMN_PROCESSING_STATUS = "processingStatus"

        /**
         * The column types and the key order in this SQL match the entity: the Booleans are stored
         * as INTEGER NOT NULL, and the key is (containerId, urn).
         */
        fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME " +
                "( $COLUMN_URN TEXT NOT NULL, " +
                " $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                " $COLUMN_REQUEST_ID TEXT NOT NULL, " +
                " $COLUMN_SYNC_STATUS INTEGER NOT NULL, " +
                " $COLUMN_PROCESSING_STATUS INTEGER NOT NULL, " +
                "PRIMARY KEY($COLUMN_CONTAINER_ID, $COLUMN_URN))"
    }
}
