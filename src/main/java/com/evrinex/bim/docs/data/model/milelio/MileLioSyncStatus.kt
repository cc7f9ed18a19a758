/*
 * Models a project's sync state as one of three cases, each carrying the project id. Callers turn
 * a state into a localized status line or test whether it belongs to the current project. Only
 * SyncingWithData carries progress numbers, and they fill the sync template as changed count, then
 * total.
 */
package com.evrinex.bim.docs.data.model.milelio

import android.content.Context
import com.evrinex.bim360.docs.R
import app.util.DateUtils
import java.util.Date

sealed class MileLioSyncStatus {
    data class SyncingNoData(val projectId: String) : MileLioSyncStatus()
    data class SyncingWithData(
        val instancesChanged: Int,
        val totalInstancesCount: Int,
        val projectId: String,
        val isPartialSync: Boolean
    ) : MileLioSyncStatus()
    data class NotSyncing(val projectId: String) : MileLioSyncStatus()

    fun getStatusStringForStatusType(dateUtil: DateUtils, context: Context): String {
        return when (this) {
            is NotSyncing -> {
                // The time shown is the current clock time when the string is built, formatted as
                // hours and minutes, not a stored sync time.
                val date = Date(System.currentTimeMillis())
                context.getString(R.string.template_sync_status_none, dateUtil.formatWithPattern(DateUtils.DatePattern.HM, date))
            }
            is SyncingNoData -> context.getString(R.string.template_sync_preparing_sync)
            is SyncingWithData -> context.getString(R.string.template_sync_status_sync, instancesChanged, totalInstancesCount)
        }
    }

    /**
     * Every case repeats the same comparison because projectId is declared on each subtype, not on
     * the sealed base.
     */
    fun isSameProject(currentProjectId: String): Boolean {
        return when (this) {
            is NotSyncing -> projectId == currentProjectId
            is SyncingNoData -> projectId == currentProjectId
            is SyncingWithData -> projectId == currentProjectId
        }
    }
}
