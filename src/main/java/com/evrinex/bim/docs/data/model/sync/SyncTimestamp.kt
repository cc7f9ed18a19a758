package com.evrinex.bim.docs.data.model.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A composite model class pojo that is used store last sync time of a table
 */

@Entity(
	tableName = SyncTimestamp.TABLE_NAME,
	primaryKeys = [SyncTimestamp.COLUMN_TABLE_NAME, SyncTimestamp.COLUMN_CONTAINER_ID])
/**
 * One row per table name and container id pair; the update time is kept as text and is never
 * parsed here.
 */
data class SyncTimestamp(
	@ColumnInfo(name = COLUMN_TABLE_NAME) val tableName: String,
	@ColumnInfo(name = COLUMN_CONTAINER_ID) val containerId: String,
	@ColumnInfo(name = COLUMN_UPDATED_AT_TIME) val lastUpdatedTime: String
){
	companion object {
		const val TABLE_NAME = "sync_timestamps"
		const val COLUMN_TABLE_NAME = "table_name"
		const val COLUMN_CONTAINER_ID = "container_id"
		const val COLUMN_UPDATED_AT_TIME = "updated_at_time"
	}
}
