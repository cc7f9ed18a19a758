/*
 * Holds the issue fields of a checklist item, parsed from JSON through Moshi's generated adapter
 * and mapped to columns of the checklist_issue_metadata table. The companion's column-name
 * constants feed both the ColumnInfo annotations and the hand-built CREATE TABLE statement, so
 * renaming a constant changes both together. In Kotlin only itemId and id are non-null.
 */
package com.evrinex.bim.docs.data.model.milelio

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MileLioIssuesData(
    @Json(name = "itemId")
    @ColumnInfo(name = MileLioIssuesData.ITEM_ID)
    val itemId: String,
    @Json(name = "id")
    @ColumnInfo(name = MileLioIssuesData.ID)
    val id: String,
    @Json(name = "autoGenerate")
    @ColumnInfo(name = MileLioIssuesData.AUTO_GENERATE)
    val autoGenerate: Boolean?,
    @Json(name = "issueType")
    @ColumnInfo(name = MileLioIssuesData.TYPE_ID)
    val issueType: String?,
    @Json(name = "issueSubType")
    @ColumnInfo(name = MileLioIssuesData.SUBTYPE_ID)
    val issueSubType: String?,
    @Json(name = "issueAssignee")
    @ColumnInfo(name = MileLioIssuesData.ASSIGNEE_ID)
    val issueAssignee: String?,
    @Json(name = "issueAssigneeType")
    @ColumnInfo(name = MileLioIssuesData.ASSIGNEE_TYPE)
    val issueAssigneeType: String?,
    @Json(name = "issueOwner")
    @ColumnInfo(name = MileLioIssuesData.OWNER_ID)
    val issueOwner: String?,
    @Json(name = "issueTitle")
    @ColumnInfo(name = MileLioIssuesData.TITLE)
    val issueTitle: String?,
    @Json(name = "issueDescription")
    @ColumnInfo(name = MileLioIssuesData.DESCRIPTION)
    val issueDescription: String?,
    @Json(name = "issueRootCause")
    @ColumnInfo(name = MileLioIssuesData.ROOT_CAUSE_ID)
    val issueRootCause: String?,
    @Json(name = "containerTemplateId")
    @ColumnInfo(name = MileLioIssuesData.TEMPLATE_ID)
    val containerTemplateId: String?,
    @Json(name = "createdAt")
    @ColumnInfo(name = MileLioIssuesData.CREATED_AT)
    val createdAt: String?,
    @Json(name = "updatedAt")
    @ColumnInfo(name = MileLioIssuesData.UPDATED_AT)
    val updatedAt: String?
) {
    companion object {
        /**
         * Table name used by createTableQuery.
         */
        const val TABLE_NAME = "checklist_issue_metadata"
        const val ITEM_ID = "item_id"
        const val ID = "id"
        const val AUTO_GENERATE = "auto_generate"
        const val TYPE_ID = "type_id"
        const val SUBTYPE_ID = "subType_id"
        const val ASSIGNEE_ID = "assignee_id"
        const val ASSIGNEE_TYPE = "assignee_type"
        const val OWNER_ID = "owner_id"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ROOT_CAUSE_ID = "rootCause_id"
        const val TEMPLATE_ID = "template_id"
        const val CREATED_AT = "created_at"
        const val UPDATED_AT = "updated_at"

        /**
         * Returns raw SQL for the table. IF NOT EXISTS lets it run against an existing table
         * without error, but it will not add or change columns on a table created earlier.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                    "$ID TEXT NOT NULL, " +
                    "$TEMPLATE_ID TEXT NOT NULL, " +
                    "$ITEM_ID TEXT NOT NULL, " +
                    "$TITLE TEXT, " +
                    "$DESCRIPTION TEXT, " +
                    "$ASSIGNEE_ID TEXT, " +
                    "$OWNER_ID TEXT, " +
                    "$ROOT_CAUSE_ID TEXT, " +
                    "$SUBTYPE_ID TEXT, " +
                    "$TYPE_ID TEXT, " +
                    "$AUTO_GENERATE INTEGER, " +
                    "$CREATED_AT TEXT, " +
                    "$UPDATED_AT TEXT, " +
                    "$ASSIGNEE_TYPE TEXT, " +
                    "PRIMARY KEY ($ID, $TEMPLATE_ID, $ITEM_ID)" +
                    " )"
        }
    }
}
