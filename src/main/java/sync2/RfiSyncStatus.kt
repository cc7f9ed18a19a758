/*
 * Lists sync states, each tied to a string code exposed as StatusValue.value; the companion maps a
 * code back to its state.
 */
package sync2

import rfi2.StatusValue

enum class RfiSyncStatus(val status: String) : StatusValue {
    NOT_SYNCED("not_synced"),
    SYNC_ERROR("sync_error"),
    PENDING("pending"),
    STARTING("starting"),
    SYNC_IN_PROGRESS("sync_in_progress"),
    FINALIZING("finalizing"),
    /**
     * The code is "sync_canceled", so looking up "canceled" yields NOT_SYNCED.
     */
    CANCELED("sync_canceled"),
    SYNCED("synced");

    companion object {
        fun fromValue(status: String?): RfiSyncStatus = find(status)

        // Unknown or missing values fall back to NOT_SYNCED
        fun find(value: String?): RfiSyncStatus =
            entries.find { it.status == value } ?: NOT_SYNCED
    }

    override val value: String
        get() = status
}
