/*
 * Room row and JSON shape of one required-attribute flag per field name, keyed by id alone.
 * createTableQuery spells out the same table in raw SQL, so the two must change together.
 */
package com.evrinex.bim.docs.data.model.issue.entity.requiredattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * containerId has no Json name and defaults to an empty string, and as a var it can be set after
 * parsing.
 */
@Entity(tableName = "issue_required_attr")
data class RequiredAttributesEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    @Json(name = "id")
    val id: String,

    @ColumnInfo(name = "containerId")
    var containerId: String = "",

    @ColumnInfo(name = "field_name")
    @Json(name = "fieldName")
    val fieldName: String,

    @ColumnInfo(name = "is_required")
    @Json(name = "isRequired")
    val isRequired: Boolean
) {
    companion object {
        const val TABLE_NAME = "issue_required_attr"
        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_FIELD_NAME = "field_name"
        const val COLUMN_IS_REQUIRED = "is_required"

        /**
         * Every column is NOT NULL and is_required is an INTEGER, matching how Room stores the
         * Boolean as 0 or 1.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
                " (" +
                "$COLUMN_ID TEXT NOT NULL, " +
                "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                "$COLUMN_FIELD_NAME TEXT NOT NULL, " +
                "$COLUMN_IS_REQUIRED INTEGER NOT NULL, " +
                " PRIMARY KEY($COLUMN_ID))"
        }
    }
}
