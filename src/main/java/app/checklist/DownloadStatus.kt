/*
 * Models the checklist download state for one project as four variants and turns each into a
 * localized status line. Every variant carries the project id so that matchesProject can drop
 * statuses belonging to other projects.
 */
package app.checklist

import android.content.Context
import com.evrinex.bim360.docs.R
import app.util.DateUtils
import java.util.Date

sealed class DownloadStatus {
    data class NotDownloading(val projectId: String) : DownloadStatus()
    data class DownloadingNoData(val projectId: String) : DownloadStatus()
    /**
     * Counts are shown as progress; for example, instancesChanged 3 and totalInstancesCount 10 are
     * passed in that order to the downloading string.
     */
    data class DownloadingWithData(
            val instancesChanged: Int,
            val totalInstancesCount: Int,
            val projectId: String,
            val isPartialDownload: Boolean
    ) : DownloadStatus()

    data class HideDownloadingStatusForPartialSync(val projectId: String) : DownloadStatus()

    fun getStatusText(dateUtil: DateUtils, context: Context): String {
        return when (this) {
            is NotDownloading -> {
                // No completion time is stored, so the message formats the current clock time with
                // the HM pattern.
                context.getString(
                        R.string.issue_instances_menu_last_download_message,
                        dateUtil.formatWithPattern(
                                DateUtils.DatePattern.HM,
                                Date(System.currentTimeMillis())
                        )
                )
            }
            is DownloadingNoData -> {
                context.getString(R.string.issue_instances_menu_downloading_once)
            }
            is DownloadingWithData -> {
                context.getString(
                        R.string.issue_instances_menu_downloading,
                        this.instancesChanged,
                        this.totalInstancesCount
                )
            }
            is HideDownloadingStatusForPartialSync -> {
                // Partial-sync hiding shows the same downloading text as DownloadingNoData.
                context.getString(R.string.issue_instances_menu_downloading_once)
            }
        }
    }

    /**
     * Each variant compares its own projectId by plain string equality.
     */
    fun matchesProject(currentProjectId: String): Boolean {
        return when (this) {
            is NotDownloading -> projectId == currentProjectId
            is DownloadingNoData -> projectId == currentProjectId
            is DownloadingWithData -> projectId == currentProjectId
            is HideDownloadingStatusForPartialSync -> projectId == currentProjectId
        }
    }
}
