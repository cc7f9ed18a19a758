/*
 * Room entity that records, for a project and a sync type, when that sync last ran as a Long
 * timestamp.
 */
package com.evrinex.bim.docs.data.model.project

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The primary key is the pair (id, project_id), so the same id may appear under different
 * projects; syncType is not part of the key.
 */
@Entity(tableName = ProjectSync.TABLE_NAME, primaryKeys = [ProjectSync.COLUMN_ID, ProjectSync.COLUMN_PROJECT_ID])
data class ProjectSync(

    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String,

    @ColumnInfo(name = COLUMN_LAST_SYNC_TIME)
    val lastSyncTime: Long,

    @ColumnInfo(name = COLUMN_SYNC_TYPE)
    val syncType: String

) {
    /**
     * The DAO queries spell these column names as literal strings, so renaming a constant here
     * does not update them.
     */
    companion object {
        const val TABLE_NAME = "project_sync"

        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_SYNC_TYPE = "sync_type"
        const val COLUMN_LAST_SYNC_TIME = "last_sync_time"
    }
}
