package app.sync

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType

/**
 * Creates [ActionEntity] instances that sync LBS data for the given container id.
 */
object SyncLbsActions {

    @JvmStatic
    fun createSyncLbsAction(containerId: String): ActionEntity {
        val actionData = SyncLbsActionData.create(containerId)

        // Data is stored as a JSON string, and the action is queued at immediate-sync priority.
        return ActionEntity.create(ActionType.SYNC_LBS, actionData.toJsonString(), ActionPriority.IMMEDIATE_SYNC)
    }
}
