/*
 * Defines one root cause both as a Room row in issue_custom_root_cause and as a Moshi JSON object.
 * The key is id plus containerId, so one id can be stored once per container. A foreign key on
 * categoryId plus containerId ties the row to a category of the same container, and deleting that
 * category cascades to its root causes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(
    tableName = RootCause.TABLE_NAME,
    primaryKeys = [RootCause.COLUMN_ID, RootCause.COLUMN_CONTAINER_ID],
    foreignKeys = [
        ForeignKey(
            entity = Category::class,
            parentColumns = ["id", RootCause.COLUMN_CONTAINER_ID],
            childColumns = [RootCause.COLUMN_CATEGORY_ID, RootCause.COLUMN_CONTAINER_ID],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * containerId has no JSON name and keeps its empty default after decoding, so the foreign key
 * matches only if it is set before insert.
 */
data class RootCause(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_TITLE)
    @Json(name = COLUMN_TITLE)
    val title: String,

    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    @Json(name = COLUMN_IS_ACTIVE)
    val isActive: Boolean,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Json(name = COLUMN_DELETED_AT)
    var deletedAt: String?,

    @ColumnInfo(name = COLUMN_CATEGORY_ID)
    @Json(name = "rootCauseCategoryId")
    val categoryId: String,

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    var containerId: String = ""
) {
  companion object {
    const val TABLE_NAME = "issue_custom_root_cause"
    const val COLUMN_ID = "id"
    const val COLUMN_TITLE = "title"
    const val COLUMN_IS_ACTIVE = "isActive"
    const val COLUMN_DELETED_AT = "deletedAt"
    const val COLUMN_CATEGORY_ID = "categoryId"
    const val COLUMN_CONTAINER_ID = "containerId"
  }
}
