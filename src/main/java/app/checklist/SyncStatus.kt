/*
 * Models a project's sync state as one of three cases and turns each into a localized status line.
 * The not-syncing text shows the current time in hour-minute form, the no-data case uses a fixed
 * string, and the data case fills in changed and total instance counts. isForProject lets a caller
 * drop statuses that belong to another project.
 */
package app.checklist

import android.content.Context
import app.res.ResourceIds
import app.util.DateUtils
import java.util.Date

sealed class SyncStatus {
    data class NotSyncing(val projectId: String) : SyncStatus()
    data class SyncingNoData(val projectId: String) : SyncStatus()
    data class SyncingWithData(
        val instancesChanged: Int,
        val totalInstancesCount: Int,
        val projectId: String,
        val isPartialSync: Boolean
    ) : SyncStatus()

    // The not-syncing text carries the current time, the data text the change counts
    fun getStatusText(dateUtil: DateUtils, context: Context): String =
        when (this) {
            is NotSyncing -> context.getString(
                ResourceIds.syncStatusNotSyncing,
                dateUtil.formatWithPattern(DateUtils.DatePattern.HM, Date(System.currentTimeMillis()))
            )
            is SyncingNoData -> context.getString(ResourceIds.syncStatusNoData)
            is SyncingWithData -> context.getString(
                ResourceIds.syncStatusWithData,
                instancesChanged,
                totalInstancesCount
            )
        }

    /**
     * Each case holds its own projectId, so every branch makes the same exact string comparison
     * against currentProjectId.
     */
    fun isForProject(currentProjectId: String): Boolean =
        when (this) {
            is NotSyncing -> projectId == currentProjectId
            is SyncingNoData -> projectId == currentProjectId
            is SyncingWithData -> projectId == currentProjectId
        }
}
