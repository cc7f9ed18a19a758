package com.evrinex.bim.docs.data.model.attachments

import com.evrinex.bim360.docs.R

/**
 * A holder that stores relevant data when analytics are triggered
 * for a snapshot update.
 */
class SnapshotUpdatedAnalytics(
    val reason: Reason,
    val projectId: String,
    val issueId: String,
    val oldUrn: String?,
    val newUrn: String?,
    val errorCode: Throwable? = null
) {

    /** Enum that defines the parent flow that caused a snapshot update */
    enum class Reason(val stringValue: Int) {
        /**
         * stringValue holds a string resource id, not the text itself.
         */
        DRAGGED_PUSHPIN(R.string.analytics_photos_snapshot_update_dragged_pushpin)
    }

    /**
     * A call with four arguments matches only the failure overload, so its fourth argument becomes
     * newUrn. With five, the type of the fifth (String or Throwable) picks the overload.
     */
    companion object {

        /** Creates an analytics holder after a successful snapshot update. */
        @JvmStatic
        fun create(
            reason: Reason,
            projectId: String,
            issueId: String,
            oldUrn: String?,
            newUrn: String
        ): SnapshotUpdatedAnalytics {
            return SnapshotUpdatedAnalytics(
                reason = reason,
                projectId = projectId,
                issueId = issueId,
                oldUrn = oldUrn,
                newUrn = newUrn
            )
        }

        /**
         * Creates an analytics holder after an unsuccessful snapshot update.
         */
        @JvmStatic
        fun create(
            reason: Reason,
            projectId: String,
            issueId: String,
            newUrn: String?,
            errorCode: Throwable? = null
        ): SnapshotUpdatedAnalytics {
            // The failure overload always records oldUrn as null, so the previous snapshot is
            // never reported when an update fails.
            return SnapshotUpdatedAnalytics(
                reason = reason,
                projectId = projectId,
                issueId = issueId,
                oldUrn = null,
                newUrn = newUrn,
                errorCode = errorCode
            )
        }
    }
}
