/*
 * Room entity that records when an issue template was last selected within a project. Each row is
 * keyed by template and project together. The companion holds the table and column names, which
 * the annotations and two raw CREATE TABLE statements share so they stay aligned.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.gabrielittner.auto.value.cursor.ColumnName

@Entity(
        tableName = IssueTemplateAdditionalInfoEntity.TABLE_NAME,
        primaryKeys = [
            IssueTemplateAdditionalInfoEntity.COLUMN_ID,
            IssueTemplateAdditionalInfoEntity.COLUMN_PROJECT_ID]
)
/**
 * lastSelected is a Long and is stored in an INTEGER column. One template can have one row per
 * project.
 */
data class IssueTemplateAdditionalInfoEntity
(
        @ColumnName(COLUMN_ID)
        @ColumnInfo(name = COLUMN_ID)
        val templateID: String,

        @ColumnName(COLUMN_LAST_SELECTED)
        @ColumnInfo(name = COLUMN_LAST_SELECTED)
        val lastSelected: Long,

        @ColumnName(COLUMN_PROJECT_ID)
        @ColumnInfo(name = COLUMN_PROJECT_ID)
        val projectID: String
)
{
    companion object
    {
        const val TABLE_NAME: String = "recent_templates"

        const val COLUMN_ID: String = "template_id"

        const val COLUMN_PROJECT_ID: String = "project_id"

        const val COLUMN_LAST_SELECTED: String = "last_selected"

        // The primary key here is template_id alone, so each template gets a single row whatever
        // its project.
        fun createTableQuery(): String
        {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
                    " ( $COLUMN_ID TEXT NOT NULL," +
                    "  $COLUMN_PROJECT_ID TEXT NOT NULL," +
                    "  $COLUMN_LAST_SELECTED INTEGER NOT NULL," +
                    " PRIMARY KEY($COLUMN_ID))"
        }

        // This primary key matches the composite key declared in @Entity, allowing one row per
        // template and project pair.
        fun createTableQueryV2(): String
        {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
                    " ( $COLUMN_ID TEXT NOT NULL," +
                    " $COLUMN_PROJECT_ID TEXT NOT NULL," +
                    "  $COLUMN_LAST_SELECTED INTEGER NOT NULL," +
                    " PRIMARY KEY($COLUMN_ID, $COLUMN_PROJECT_ID))"
        }
    }
}
