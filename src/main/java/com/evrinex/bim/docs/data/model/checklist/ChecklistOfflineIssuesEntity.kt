/*
 * Room entity linking one checklist item, and its section, to a list of issue ids. Its composite
 * key is container, checklist and item. createTableQuery creates the same table in SQL, with every
 * column NOT NULL to match the non-null properties.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "checklist_offline_issues_list",
    primaryKeys = ["containerID", "checklistId", "itemID"]
)
data class ChecklistOfflineIssuesEntity(
    @ColumnInfo(name = "checklistId") val id: String,
    @ColumnInfo(name = "issuesID") val issueIds: List<String>,
    @ColumnInfo(name = "itemID") val itemId: String,
    @ColumnInfo(name = "sectionId") val sectionId: String,
    @ColumnInfo(name = "containerID") val containerId: String,
) {
    companion object {
        const val TABLE_NAME = "checklist_offline_issues_list"
        /**
         * Column/Field names
         */
        const val COLUMN_CHECKLIST_ID = "checklistId"
        const val COLUMN_ISSUES_ID = "issuesID"
        const val COLUMN_ITEM_ID = "itemID"
        const val COLUMN_SECTION_ID = "sectionId"
        const val COLUMN_CONTAINER_ID = "containerID"

        /**
         * The key columns are listed in the same order as in the entity annotation: container,
         * checklist, item.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                    " $COLUMN_CHECKLIST_ID TEXT NOT NULL, " +
                    " $COLUMN_ISSUES_ID TEXT NOT NULL, " +
                    " $COLUMN_ITEM_ID TEXT NOT NULL, " +
                    " $COLUMN_SECTION_ID TEXT NOT NULL, " +
                    " $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    " PRIMARY KEY($COLUMN_CONTAINER_ID, $COLUMN_CHECKLIST_ID, $COLUMN_ITEM_ID))"
        }
    }
}
