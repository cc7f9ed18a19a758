/*
 * Room entity, also serialised by Moshi, that tracks the download of one file per URN, which is
 * the primary key. The status is stored as raw text. getDownloadStatus reads it back as a
 * DownloadStatus, and setDownloadStatus returns a copy with the new name, so a change only lasts
 * once the copy is saved through the DAO.
 */
package com.evrinex.bim.docs.data.model.oss

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

@Entity(
    tableName = OssFileDownloadRecord.TABLE_NAME,
    primaryKeys = [OssFileDownloadRecord.COLUMN_URN]
)
data class OssFileDownloadRecord(
        @ColumnInfo(name = OssFileDownloadRecord.COLUMN_ID)
        @Json(name = OssFileDownloadRecord.COLUMN_ID) val id: String,
        @ColumnInfo(name = OssFileDownloadRecord.COLUMN_PROJECT_ID)
        @Json(name = OssFileDownloadRecord.COLUMN_PROJECT_ID) val projectId: String,
        @ColumnInfo(name = OssFileDownloadRecord.COLUMN_OWNER_ID)
        @Json(name = OssFileDownloadRecord.COLUMN_OWNER_ID) val ownerId: String,
        @ColumnInfo(name = OssFileDownloadRecord.COLUMN_URN)
        @Json(name = OssFileDownloadRecord.COLUMN_URN) val urn: String,
        @ColumnInfo(name = OssFileDownloadRecord.COLUMN_DOWNLOAD_STATUS)
        @Json(name = OssFileDownloadRecord.COLUMN_DOWNLOAD_STATUS) val downloadStatusRaw: String) {

    companion object {
        const val TABLE_NAME = "oss_file_download_record"
        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_OWNER_ID = "owner_id"
        const val COLUMN_URN = "urn"
        const val COLUMN_DOWNLOAD_STATUS = "download_status"

        /**
         * Hand-written SQL for the same table. Its column names and URN primary key must stay in
         * step with the annotations above.
         */
        fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( $COLUMN_ID TEXT NOT NULL, $COLUMN_PROJECT_ID TEXT NOT NULL,  $COLUMN_OWNER_ID TEXT NOT NULL, $COLUMN_URN TEXT NOT NULL PRIMARY KEY, $COLUMN_DOWNLOAD_STATUS TEXT NOT NULL)"
    }

    /**
     * Text that names no constant falls back to IDLE instead of throwing. valueOf is
     * case-sensitive, so "FAILED" gives FAILED and "failed" gives IDLE.
     */
    fun getDownloadStatus() = runCatching {
        DownloadStatus.valueOf(downloadStatusRaw)
    }.getOrDefault(DownloadStatus.IDLE)

    fun setDownloadStatus(downloadStatus: DownloadStatus) = copy(
        downloadStatusRaw = downloadStatus.name
    )
}
