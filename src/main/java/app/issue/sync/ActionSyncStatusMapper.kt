package app.issue.sync

import androidx.annotation.StringRes
import app.assignee.AppContextProvider
import app.sync2.SyncStatus
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionStatus

/**
 * Base mapper providing helpers shared by action sync mappers
 * such as [IssueActionSyncMapper].
 *
 * @param appContextProvider Provider for app context and string resources
 */
open class ActionSyncStatusMapper(private val appContextProvider: AppContextProvider) {

  /**
   * Maps an action's status to a [SyncStatus].
   *
   * Converts action states (IDLE, IN_PROGRESS, ERROR) to
   * UI-displayable sync states. Returns null for any other or missing state.
   *
   * @param action The action entity to map
   * @return SyncStatus if applicable, null otherwise
   */
  protected fun toSyncStatus(action: ActionEntity): SyncStatus? {
    // IDLE means the action is still queued, so it shows as PENDING. Any status not listed here,
    // including null, yields null, and the caller's ItemData then carries no sync status.
    return when (ActionStatus.getByValue(action.status())) {
      ActionStatus.IDLE -> SyncStatus.PENDING
      ActionStatus.IN_PROGRESS -> SyncStatus.UPLOADING
      ActionStatus.ERROR -> SyncStatus.FAILURE
      else -> null
    }
  }

  /**
   * Gets a localized string from app resources.
   *
   * @param id Resource ID of the string to retrieve
   * @return Localized string
   */
  protected fun getString(@StringRes id: Int): String = appContextProvider.getString(id)
}
