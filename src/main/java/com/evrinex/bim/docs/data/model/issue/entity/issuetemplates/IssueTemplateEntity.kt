/*
 * Maps one issue template both to a Room table row and, through the Moshi @Json names, to a JSON
 * object with the same field names. The companion's column constants feed the @ColumnInfo
 * annotations and the two hand-written CREATE TABLE statements, which keeps the entity and the SQL
 * in step. projectId, isSelected and syncTime carry no @Json name, and projectId and syncTime are
 * var, so they can be assigned after the object is built.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

/**
 * The primary key combines template id and project id, so the same template id can be stored once
 * for each project rather than once overall.
 */
@Entity(
    tableName = IssueTemplateEntity.TABLE_NAME,
    primaryKeys = [IssueTemplateEntity.COLUMN_ID, IssueTemplateEntity.COLUMN_PROJECT_ID]
)
/**
 * Kotlin types decide nullability in the table: id, projectId, containerId and isSelected are
 * non-null and map to NOT NULL columns, and every other field may be null. issueAttributes and the
 * three List<String> fields are not SQLite types, so Room needs a type converter for them, and the
 * SQL below declares those columns TEXT.
 */
data class IssueTemplateEntity(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = "id")
    val id: String,
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    var projectId: String = "",
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_CONTAINER_ID)
    @Json(name = "containerId")
    val containerId: String,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_ISSUE_TEMPLATE_CATEGORY_ID)
    @Json(name = "issueTemplateCategoryId")
    val issueTemplateCategoryId: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_ISSUE_ATTRIBUTES)
    @Json(name = "issueAttributes")
    val issueAttributes: IssueTemplateAttributes?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_IS_ACTIVE)
    @Json(name = "isActive")
    val isActive: Boolean?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_IS_VALID)
    @Json(name = "isValid")
    val isValid: Boolean?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_INVALID_ATTRIBUTES)
    @Json(name = "invalidAttributes")
    val invalidAttributes: List<String>?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_ISSUE_COUNT)
    @Json(name = "issuesCount")
    val issuesCount: Int?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_CREATED_BY)
    @Json(name = "createdBy")
    val createdBy: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_UPDATED_BY)
    @Json(name = "updatedBy")
    val updatedBy: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_DELETED_BY)
    @Json(name = "deletedBy")
    val deletedBy: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_CREATED_AT)
    @Json(name = "createdAt")
    val createdAt: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_UPDATED_AT)
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_DELETED_AT)
    @Json(name = "deletedAt")
    val deletedAt: String?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_PERMITTED_ACTIONS)
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_PERMITTED_ATTRIBUTES)
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,

    @ColumnInfo(name = IssueTemplateEntity.COLUMN_IS_SELECTED)
    val isSelected: Boolean = false,
    @ColumnInfo(name = IssueTemplateEntity.COLUMN_SYNC_TIME)
    var syncTime: Long?
) {

    // Changing any constant renames the column in both the entity and the SQL strings below, so
    // existing databases would then need a migration.
    companion object {
        const val TABLE_NAME = "issue_templates"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_PROJECT_ID = "extra_projectId"
        const val COLUMN_ISSUE_ATTRIBUTES = "issueAttributes"
        const val COLUMN_ISSUE_COUNT = "issuesCount"
        const val COLUMN_ISSUE_TEMPLATE_CATEGORY_ID = "issueTemplateCategoryId"
        const val COLUMN_IS_ACTIVE = "isActive"
        const val COLUMN_IS_VALID = "isValid"
        const val COLUMN_INVALID_ATTRIBUTES = "invalidAttributes"
        const val COLUMN_CREATED_BY = "createdBy"
        const val COLUMN_UPDATED_BY = "updatedBy"
        const val COLUMN_DELETED_BY = "deletedBy"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_UPDATED_AT = "updatedAt"
        const val COLUMN_DELETED_AT = "deletedAt"
        const val COLUMN_PERMITTED_ACTIONS = "permittedActions"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permittedAttributes"
        const val COLUMN_IS_SELECTED = "isSelected"
        const val COLUMN_SYNC_TIME = "extra_syncTime"

        /**
         * Builds the schema matching the current entity: both composite-key columns,
         * extra_syncTime, and NOT NULL only where the Kotlin type is non-null. Booleans are
         * declared INTEGER and the converted lists TEXT. After a migration Room checks the table
         * against the entity and fails if column names, types, nullability or primary key differ,
         * so any new field needs a matching line here.
         */
        fun createTableQueryV2(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                    " $COLUMN_ID TEXT NOT NULL, " +
                    "$COLUMN_PROJECT_ID TEXT NOT NULL, " +
                    "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    " $COLUMN_ISSUE_TEMPLATE_CATEGORY_ID TEXT, " +
                    "$COLUMN_ISSUE_ATTRIBUTES TEXT, " +
                    "$COLUMN_IS_ACTIVE INTEGER, " +
                    "$COLUMN_IS_VALID INTEGER, " +
                    "$COLUMN_INVALID_ATTRIBUTES TEXT, " +
                    "$COLUMN_ISSUE_COUNT INTEGER, " +
                    "$COLUMN_CREATED_BY TEXT, " +
                    "$COLUMN_UPDATED_BY TEXT, " +
                    "$COLUMN_DELETED_BY TEXT, " +
                    "$COLUMN_CREATED_AT TEXT, " +
                    "$COLUMN_UPDATED_AT TEXT, " +
                    "$COLUMN_DELETED_AT TEXT, " +
                    "$COLUMN_PERMITTED_ACTIONS TEXT, " +
                    "$COLUMN_PERMITTED_ATTRIBUTES TEXT, " +
                    "$COLUMN_IS_SELECTED INTEGER NOT NULL, " +
                    "$COLUMN_SYNC_TIME INTEGER, " +
                    "PRIMARY KEY($COLUMN_ID, $COLUMN_PROJECT_ID))"
        }

        /**
         * Builds a table without extra_projectId and extra_syncTime, keyed on id alone, so it
         * holds at most one row per template id and does not match the current entity. Both
         * statements use IF NOT EXISTS. If this one runs first, a later createTableQueryV2 does
         * nothing, and the table still lacks the two columns.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                    " $COLUMN_ID TEXT NOT NULL, " +
                    "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    " $COLUMN_ISSUE_TEMPLATE_CATEGORY_ID TEXT, " +
                    "$COLUMN_ISSUE_ATTRIBUTES TEXT, " +
                    "$COLUMN_IS_ACTIVE INTEGER, " +
                    "$COLUMN_IS_VALID INTEGER, " +
                    "$COLUMN_INVALID_ATTRIBUTES TEXT, " +
                    "$COLUMN_ISSUE_COUNT INTEGER, " +
                    "$COLUMN_CREATED_BY TEXT, " +
                    "$COLUMN_UPDATED_BY TEXT, " +
                    "$COLUMN_DELETED_BY TEXT, " +
                    "$COLUMN_CREATED_AT TEXT, " +
                    "$COLUMN_UPDATED_AT TEXT, " +
                    "$COLUMN_DELETED_AT TEXT, " +
                    "$COLUMN_PERMITTED_ACTIONS TEXT, " +
                    "$COLUMN_PERMITTED_ATTRIBUTES TEXT, " +
                    "$COLUMN_IS_SELECTED INTEGER NOT NULL, " +
                    "PRIMARY KEY($COLUMN_ID))"
        }
    }

}
