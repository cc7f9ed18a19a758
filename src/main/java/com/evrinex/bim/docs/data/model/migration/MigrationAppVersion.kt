/*
 * Room entity for a table that stores an app version number under an integer id. The DAO reads
 * only the row with id 1.
 */
package com.evrinex.bim.docs.data.model.migration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MigrationAppVersion.TABLE_NAME)
data class MigrationAppVersion(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "version")
    val appVersion: Int
) {
    companion object {
        const val TABLE_NAME = "one_time_use_app_version"
    }
}
