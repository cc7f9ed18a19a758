package app.sync

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType

/**
 * Factory class for [com.evrinex.bim.docs.data.model.action.enums.ActionType.SYNC_CALLOUTS] [ActionEntity]
 */
object SyncCalloutsActionFactory {

    /**
     * Creates a SYNC_CALLOUTS [ActionEntity]
     *
     * @param projectId The ID of the project.
     * @param folderUrn The URN of the folder, if any.
     * @param fileUrn   The URN of the file.
     */
    @JvmStatic
    fun createSyncCalloutsAction(projectId: String, folderUrn: String?, fileUrn: String): ActionEntity {
        // folderUrn may be null and is passed through to the action data unchanged.
        val actionData: String =
            SyncCalloutsActionData.create(projectId, folderUrn, fileUrn).toJsonString()
        // SYNC priority, where 2D location syncs use IMMEDIATE_SYNC.
        return ActionEntity.create(
            ActionType.SYNC_CALLOUTS,
            actionData,
            ActionPriority.SYNC
        )
    }
}
