/*
 * Room entity for a root-cause category, keyed by id together with containerId, so one category id
 * can be stored once per container. deletedAt may be null, isActive defaults to false and
 * containerId to an empty string.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "issue_custom_root_cause_category", primaryKeys = ["id", "containerId"])
data class Category(
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_TITLE)
    val title: String,

    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Boolean = false,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?,

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    var containerId: String = ""
) {
    companion object {
        const val TABLE_NAME = "issue_custom_root_cause_category"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IS_ACTIVE = "isActive"
        const val COLUMN_DELETED_AT = "deletedAt"
        const val COLUMN_CONTAINER_ID = "containerId"
    }
}
