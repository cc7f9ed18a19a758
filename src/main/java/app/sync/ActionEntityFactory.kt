/*
 * Builds the project-sync action: each call delegates to ActionEntity.create with type
 * SYNC_PROJECTS and priority IMMEDIATE_SYNC.
 */
package app.sync

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType

/**
 * Factory for creating SyncProjects ActionEntity
 */
internal object ActionEntityFactory {
    /**
     * Lets Java callers invoke this as a static method without going through INSTANCE.
     */
    @JvmStatic
    fun createSyncProjectsAction(): ActionEntity =
        ActionEntity.create(
            ActionType.SYNC_PROJECTS,
            "",
            ActionPriority.IMMEDIATE_SYNC
        )
}
