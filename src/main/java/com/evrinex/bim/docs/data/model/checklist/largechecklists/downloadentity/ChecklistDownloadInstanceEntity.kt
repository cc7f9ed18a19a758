/*
 * Room entity for the checklist_download_instances table, with one row per container keyed by
 * container_id, a nullable user checksum, a download time stored as text and a nullable completion
 * flag. The companion constants feed the annotations here, the DAO queries and createTableQuery,
 * so one rename reaches all of them. Because container_id is the only primary key, the DAO's
 * REPLACE insert overwrites any earlier row for the same container, and its update sets the flag
 * to 1.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * This table keeps a track of full container downloads that we have done before
 */

@Entity(tableName = ChecklistDownloadInstanceEntity.TABLE_NAME, primaryKeys = [ChecklistDownloadInstanceEntity.COLUMN_CONTAINER_ID])
data class ChecklistDownloadInstanceEntity(

    @ColumnInfo(name = ChecklistDownloadInstanceEntity.COLUMN_CONTAINER_ID)
    val containerId: String,

    @ColumnInfo(name = ChecklistDownloadInstanceEntity.COLUMN_USER_CHECKSUM)
    val userChecksum: String?,

    @ColumnInfo(name = ChecklistDownloadInstanceEntity.COLUMN_LAST_DOWNLOAD_TIME)
    val downloadTime: String,

    @ColumnInfo(name = ChecklistDownloadInstanceEntity.COLUMN_DID_COMPLETE_DOWNLOAD)
    val didCompleteDownload: Boolean?

) {

    companion object {
        const val COLUMN_CONTAINER_ID: String = "container_id"
        const val COLUMN_USER_CHECKSUM: String = "user_checksum"
        const val COLUMN_LAST_DOWNLOAD_TIME: String = "last_download_time"
        const val COLUMN_DID_COMPLETE_DOWNLOAD: String = "did_complete_download"

        const val TABLE_NAME = "checklist_download_instances"

        /**
         * Return string "CREATE TABLE..." for building the checklist download instances table in the application database.
         */
        fun createTableQuery(): String {
            // The column types and NOT NULL rules match the entity fields, and the flag column
            // defaults to 0 when a row is written without it.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                    "${COLUMN_CONTAINER_ID} TEXT NOT NULL, " +
                    " ${COLUMN_USER_CHECKSUM} TEXT, " +
                    " ${COLUMN_LAST_DOWNLOAD_TIME} TEXT NOT NULL, " +
                    " ${COLUMN_DID_COMPLETE_DOWNLOAD} INTEGER DEFAULT 0, " +
                    "PRIMARY KEY(${COLUMN_CONTAINER_ID}))"
        }
    }
}
