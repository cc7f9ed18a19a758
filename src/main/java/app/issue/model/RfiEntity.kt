/*
 * Defines an RFI record that is also syncable and filterable. It covers identity (id, identifier,
 * URN, container id), content and assignment fields, pushpin placement, sync status and counter,
 * permission checks and conversion to ContentValues for storage. Most values are nullable strings,
 * and creation time comes from a method.
 */
package app.issue.model

import android.content.ContentValues
import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.responses.PushpinLocation
import com.evrinex.rfi.model.responses.RfiAttribute
import rfi2.SyncRecord
import sync2.RfiSyncStatus

interface RfiEntity : SyncableRecord, FilterState {
    val v2Status: RfiV2Status
    val identifier: String?
    val id: String
    val viewerStateString: String?
    val name: String
    val questionDescription: String?
    val rfiPushpinsLocation: PushpinLocation?
    val rfiPushpinsExternalId: String?
    val location: String?
    val dueDate: String?
    val assignedTo: String?
    override val rfiSyncStatus: RfiSyncStatus
    fun rfiCreatedAt(): String
    /**
     * This is the only mutable member, so every other property is read-only through this
     * interface.
     */
    var tmpLocalId: String?
    fun rfiContainerId(): String
    fun rfiSheetMetadata(): RfiSheetMetadata?
    fun rfiSuggestedAnswer(): String?
    fun rfiCustomIdentifier(): String?
    fun rfiPermittedAttributes(): List<RfiAttribute?>?
    val rfiSyncCounter: Int?
    val rfiTitle: String?
    fun isNewRfi(id: String?): Boolean
    fun compareToAbs(rfi: RfiEntity): Int
    fun isRfiUpdateAllowed(): Boolean
    fun getAbsAttrs(): SyncRecord
    fun getCreatedByStringRfi(): String?
    fun getUrn(): String?
    fun isAllowedToCreateComments(): Boolean
    fun isAllowedToCreateAttachment(): Boolean
    fun rfiCoReviewersList(): List<String>?
    fun rfiDistributionList(): List<String>?
    fun toContentValues(): ContentValues
}
