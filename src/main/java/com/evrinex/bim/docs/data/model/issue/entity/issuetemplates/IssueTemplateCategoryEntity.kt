/*
 * Describes an issue template category both as a Room row and as a Moshi JSON shape. The column
 * names are kept as constants that the DAO queries reuse. projectId and syncTime have no @Json
 * name, so they are filled in locally after parsing. They serve as part of the composite key and
 * as the freshness stamp that the DAO deletes by. The companion also builds two raw CREATE TABLE
 * statements for different layouts of the same table.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

/**
 * The key is (id, projectId), so one category id can exist once per project. A REPLACE insert
 * overwrites only the row for that exact pair.
 */
@Entity(
    tableName = IssueTemplateCategoryEntity.TABLE_NAME,
    primaryKeys = [IssueTemplateCategoryEntity.COLUMN_ID, IssueTemplateCategoryEntity.COLUMN_PROJECT_ID]
)
data class IssueTemplateCategoryEntity(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = "id")
    val id: String,

    @ColumnInfo(name = COLUMN_PROJECT_ID)
    var projectId: String = "",

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    @Json(name = "containerId")
    val containerId: String,

    @ColumnInfo(name = COLUMN_TITLE)
    @Json(name = "title")
    val title: String?,

    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    @Json(name = "isActive")
    val isActive: Boolean?,

    @ColumnInfo(name = COLUMN_CREATED_BY)
    @Json(name = "createdBy")
    val createdBy: String?,

    @ColumnInfo(name = COLUMN_UPDATED_BY)
    @Json(name = "updatedBy")
    val updatedBy: String?,

    @ColumnInfo(name = COLUMN_DELETED_BY)
    @Json(name = "deletedBy")
    val deletedBy: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Json(name = "createdAt")
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Json(name = "updatedAt")
    val updatedAt: String?,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Json(name = "deletedAt")
    val deletedAt: String?,

    @ColumnInfo(name = COLUMN_PERMITTED_ACTIONS)
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,

    @ColumnInfo(name = COLUMN_PERMITTED_ATTRIBUTES)
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,

    @ColumnInfo(name = COLUMN_SYNC_TIME)
    var syncTime: Long?
) {
    companion object {
        const val TABLE_NAME = "issue_template_categories"
        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "extra_projectId"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IS_ACTIVE = "isActive"
        const val COLUMN_CREATED_BY = "createdBy"
        const val COLUMN_UPDATED_BY = "updatedBy"
        const val COLUMN_DELETED_BY = "deletedBy"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_UPDATED_AT = "updatedAt"
        const val COLUMN_DELETED_AT = "deletedAt"
        const val COLUMN_PERMITTED_ACTIONS = "permittedActions"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permittedAttributes"
        const val COLUMN_SYNC_TIME = "extra_syncTime"

        fun createTableQuery() =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                " $COLUMN_ID TEXT NOT NULL" +
                ", $COLUMN_CONTAINER_ID TEXT NOT NULL" +
                ",  $COLUMN_TITLE TEXT" +
                ", $COLUMN_IS_ACTIVE INTEGER" +
                ", $COLUMN_CREATED_BY TEXT" +
                ", $COLUMN_UPDATED_BY TEXT" +
                ", $COLUMN_DELETED_BY TEXT" +
                ", $COLUMN_CREATED_AT TEXT" +
                ", $COLUMN_UPDATED_AT TEXT" +
                ", $COLUMN_DELETED_AT TEXT" +
                ", $COLUMN_PERMITTED_ACTIONS TEXT" +
                ", $COLUMN_PERMITTED_ATTRIBUTES TEXT" +
                ", PRIMARY KEY($COLUMN_ID)" +
                ")"

        fun createTableQueryV2() =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                " $COLUMN_ID TEXT NOT NULL" +
                ", $COLUMN_PROJECT_ID TEXT NOT NULL" +
                ", $COLUMN_CONTAINER_ID TEXT NOT NULL" +
                ",  $COLUMN_TITLE TEXT" +
                ", $COLUMN_IS_ACTIVE INTEGER" +
                ", $COLUMN_CREATED_BY TEXT" +
                ", $COLUMN_UPDATED_BY TEXT" +
                ", $COLUMN_DELETED_BY TEXT" +
                ", $COLUMN_CREATED_AT TEXT" +
                ", $COLUMN_UPDATED_AT TEXT" +
                ", $COLUMN_DELETED_AT TEXT" +
                ", $COLUMN_PERMITTED_ACTIONS TEXT" +
                ", $COLUMN_PERMITTED_ATTRIBUTES TEXT" +
                ", $COLUMN_SYNC_TIME INTEGER" +
                ", PRIMARY KEY($COLUMN_ID, $COLUMN_PROJECT_ID)" +
                ")"
    }
}
