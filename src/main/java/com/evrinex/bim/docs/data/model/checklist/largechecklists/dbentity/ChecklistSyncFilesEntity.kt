/*
 * Defines the Room row for one file to sync. Each row is keyed by urn, grouped by containerId and
 * tagged with a requestId, and carries two boolean flags that default to false. The companion
 * constants name the table and columns for both the annotations and the DAO queries.
 * createTableQuery builds the same schema as raw SQL.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room writes the Boolean columns as INTEGER 0 or 1, and the DAO's "processingStatus = 0" filter
 * depends on that.
 */
@Entity(tableName = ChecklistSyncFilesEntity.TABLE_NAME)
data class ChecklistSyncFilesEntity(
    @field:PrimaryKey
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
        const val TABLE_NAME = "checklist_sync_files"
        const val COLUMN_URN = "urn"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_REQUEST_ID = "requestId"
        const val COLUMN_SYNC_STATUS = "syncStatus"
        const val COLUMN_PROCESSING_STATUS = "processingStatus"

        /**
         * Column names, types and NOT NULL flags here must match the annotated fields, or this
         * table will differ from the one Room expects.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                " $COLUMN_URN TEXT NOT NULL, " +
                " $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                " $COLUMN_REQUEST_ID TEXT NOT NULL, " +
                " $COLUMN_SYNC_STATUS INTEGER NOT NULL, " +
                " $COLUMN_PROCESSING_STATUS INTEGER NOT NULL, " +
                "PRIMARY KEY($COLUMN_URN))"
        }
    }
}
