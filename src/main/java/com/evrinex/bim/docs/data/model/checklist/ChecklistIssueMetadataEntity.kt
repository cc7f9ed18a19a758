/*
 * Stores metadata for one checklist item's issue as a Room row, keyed by container, checklist and
 * item ids. The metadata fields are title, description, assignee, owner, root cause, type, subtype
 * and an auto-generate flag. createTableQuery builds the same table as plain SQL, using the same
 * column-name constants as the annotations. The two emptiness checks test which key ids are
 * present before a row is used.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The three-part key means one metadata row per item within a checklist and container, and a
 * second row with the same three ids addresses the same record.
 */
@Entity(tableName = ChecklistIssueMetadataEntity.TABLE_NAME,
        primaryKeys = [(ChecklistIssueMetadataEntity.CONTAINER_ID), (ChecklistIssueMetadataEntity.CHECKLIST_ID), (ChecklistIssueMetadataEntity.ITEM_ID)]
)
data class ChecklistIssueMetadataEntity(
    @ColumnInfo(name = CONTAINER_ID)
    var containerId: String,
    @ColumnInfo(name = CHECKLIST_ID)
    var checklistId: String,
    @ColumnInfo(name = ITEM_ID)
    var itemId: String,
    @ColumnInfo(name = TITLE)
    val title: String?,
    @ColumnInfo(name = DESCRIPTION)
    val description: String?,
    @ColumnInfo(name = ASSIGNEE_ID)
    val assigneeId: String?,
    @ColumnInfo(name = OWNER_ID)
    val ownerId: String?,
    @ColumnInfo(name = ROOT_CAUSE_ID)
    val rootCauseId: String?,
    @ColumnInfo(name = SUBTYPE_ID)
    val subTypeId: String?,
    @ColumnInfo(name = TYPE_ID)
    val typeId: String?,
    @ColumnInfo(name = AUTO_GENERATE)
    val autoGenerate: Boolean?
) {

    /**
     * True only when all three key ids are non-empty; dummyMetadata fails this check.
     */
    fun isNotEmpty(): Boolean = containerId.isNotEmpty() && checklistId.isNotEmpty() && itemId.isNotEmpty()

    /**
     * Leaves out checklistId, so a row with only container and item ids filled passes here but
     * fails isNotEmpty.
     */
    fun isNotEmptyForOfflineChecklist(): Boolean =
        containerId.isNotEmpty() && itemId.isNotEmpty()

    companion object {
        const val TABLE_NAME = "checklist_issue_metadata"
        const val CONTAINER_ID = "container_id"
        const val CHECKLIST_ID = "checklist_id"
        const val ITEM_ID = "item_id"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ASSIGNEE_ID = "assignee_id"
        const val OWNER_ID = "owner_id"
        const val ROOT_CAUSE_ID = "rootCause_id"
        const val SUBTYPE_ID = "subType_id"
        const val TYPE_ID = "type_id"
        const val AUTO_GENERATE = "auto_generate"

        // Every string field is "" and autoGenerate is false, so neither emptiness check accepts
        // this value.
        val dummyMetadata =
            ChecklistIssueMetadataEntity("", "", "", "", "", "", "", "", "", "", false)

        // The key columns are NOT NULL and the other columns nullable, matching the Kotlin types;
        // the Boolean is declared INTEGER. IF NOT EXISTS makes running it again on an existing
        // table do nothing.
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME " +
                    "($CONTAINER_ID TEXT NOT NULL, " +
                    "$CHECKLIST_ID TEXT NOT NULL, " +
                    "$ITEM_ID TEXT NOT NULL, " +
                    "$TITLE TEXT, " +
                    "$DESCRIPTION TEXT, " +
                    "$ASSIGNEE_ID TEXT, " +
                    "$OWNER_ID TEXT, " +
                    "$ROOT_CAUSE_ID TEXT, " +
                    "$SUBTYPE_ID TEXT, " +
                    "$TYPE_ID TEXT, " +
                    "$AUTO_GENERATE INTEGER, " +
                    "PRIMARY KEY ($CONTAINER_ID, $CHECKLIST_ID, $ITEM_ID) )"
        }
    }
}
