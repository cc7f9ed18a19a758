/*
 * Room data access for action_queue_inspections: the two queries stream a project's rows for one
 * action type, the second also matching action_data exactly, and markAllComplete closes every
 * unfinished row.
 */
package app.actionqueue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import io.reactivex.Flowable
@Dao
abstract class ActionQueueInspectionDao {

    @Query("Update action_queue_inspections SET status = 'complete' Where status <> 'complete' ")
    abstract fun markAllComplete(): Int

    @Query("Select * From action_queue_inspections " + "Where project_id = :projectId " + "AND action_type = :actionType")
    abstract
    fun queryByTypeAndProject(actionType: ActionType, projectId: String): Flowable<List<ActionQueueInspectionEntity>>

    @Query("Select * From action_queue_inspections " + "Where project_id = :projectId " + "AND action_type = :actionType AND action_data = :actionData")
    abstract
    fun queryByTypeDataAndProject(actionType: ActionType, actionData: String, projectId: String): Flowable<List<ActionQueueInspectionEntity>>

    /**
     * The key is project_id plus action_type, so a second insert for the same pair replaces the
     * old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(action: ActionQueueInspectionEntity): Long
}
