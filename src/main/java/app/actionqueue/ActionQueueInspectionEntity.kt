/*
 * Room row for one queued inspection action: its project, action type, payload string, status,
 * last update time and progress as current out of total items.
 */
package app.actionqueue

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.action.enums.ActionType

@Entity(primaryKeys = arrayOf("project_id", "action_type"), tableName = "action_queue_inspections")
data class ActionQueueInspectionEntity(

        @ColumnInfo(name = "project_id") val projectId: String,
        @ColumnInfo(name = "action_type") val actionType: ActionType,
        @ColumnInfo(name = "action_data") val actionData: String,
        @ColumnInfo(name = "status") val status: ActionQueueStatus,
        @ColumnInfo(name = "last_update_time") val updateTime: Long,
        @ColumnInfo(name = "current_items") val currentItems: Int,
        @ColumnInfo(name = "total_items") val totalItems: Int) {

    companion object {

        /**
         * Spells out by hand the same columns and key as the annotations, so a change to a field
         * has to be made in both places.
         */
        val createTableSql: String
            get() {
                return "CREATE TABLE IF NOT EXISTS action_queue_inspections ( project_id TEXT NOT NULL,  action_type TEXT NOT NULL,  action_data TEXT NOT NULL,  status TEXT NOT NULL, last_update_time INTEGER NOT NULL, current_items INT NOT NULL, total_items INT NOT NULL, PRIMARY KEY(project_id,action_type))"
            }
    }
}
