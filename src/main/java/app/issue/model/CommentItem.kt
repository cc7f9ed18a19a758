/*
 * Describes a parcelable, syncable comment with an id, body text and sync status.
 */
package app.issue.model

import android.os.Parcelable
import sync2.RfiSyncStatus

interface CommentItem : Parcelable, SyncableRecord {
    val id: String
    val rfiBody: String
    override val rfiSyncStatus: RfiSyncStatus
}
