package app.issue.model

import android.os.Parcelable
import sync2.RfiSyncStatus

/**
 * An attachment entry of an issue or RFI feed. A new attachment has not reached the server yet;
 * a removed one is still listed, marked as removed. Parcelable so it can be put in Bundles.
 */
interface AttachmentItem : ActivityItem, Parcelable {
    fun isNewRfiAttachment(): Boolean?

    fun attrs(): AttachmentItemAttributes

    val urn: String?

    val urnType: String?

    fun isPhotoAttachment(): Boolean

    /**
     * Id of the issue or RFI the attachment belongs to.
     */
    fun attachedToItemId(): String?

    fun attachmentCreatedBy(): String?

    fun rfiGetRemoved(): Boolean?

    val activitySyncStatus: RfiSyncStatus

    val rfiContainerId: String?
}
