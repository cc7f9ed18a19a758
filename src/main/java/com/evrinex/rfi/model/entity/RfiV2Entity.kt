/*
 * Holds one RFI as a Room table row that Moshi also maps to and from JSON and that Android can
 * pass between components as a Parcelable. Each constructor field carries both its JSON key and
 * its column name. The companion holds those column names, a hand-written CREATE TABLE statement
 * and a parcel creator that must read fields in exactly the order writeToParcel writes them. Most
 * RfiEntity overrides hand back one field, while v2Status, rfiPushpins, compareToAbs and the
 * canEdit checks derive their results from several fields.
 */
package com.evrinex.rfi.model.entity

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.assignee2.ListUtils
import com.evrinex.rfi.model.RfiSheetMetadata
import kotlinx.parcelize.parcelableCreator
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.responses.PermittedStatus
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.evrinex.rfi.model.responses.PushpinLocation
import com.evrinex.rfi.model.responses.RfiAttribute
import com.evrinex.rfi.model.responses.ViewerState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import java.util.Comparator
import app.widget.WidgetItemData
import app.issue.model.RfiEntity
import rfi2.SyncRecord
import sync2.RfiSyncStatus
import app.issue.model.FilterStatus
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus

/**
 * The primary key is rfiId alone (column id), so two RFIs in different containers cannot share an
 * id in this table. The non-null fields are containerId, rfiId, status, createdAt, syncCounterV2
 * and the three permission flags, and they line up with the NOT NULL columns of createTableQuery.
 */
@Entity(tableName = RfiV2Entity.TABLE_NAME, primaryKeys = [RfiV2Entity.COLUMN_ID])
data class RfiV2Entity(

        // RFI mandatory attributes

        @Json(name = "containerId") @ColumnInfo(name = COLUMN_CONTAINER_ID)
        var containerId: String,

        @Json(name = "id") @ColumnInfo(name = COLUMN_ID)
        val rfiId: String,

        // RFI attributes

        @Json(name = "customIdentifier") @ColumnInfo(name = COLUMN_CUSTOM_IDENTIFIER)
        var customIdentifier: String?,

        @Json(name = "title") @ColumnInfo(name = COLUMN_TITLE)
        var title: String?,

        @Json(name = "answeredAt") @ColumnInfo(name = COLUMN_ANSWERED_AT)
        var answeredAt: String?,

        @Json(name = "answeredBy") @ColumnInfo(name = COLUMN_ANSWERED_BY)
        var answeredBy: String?,

        @Json(name = "assignedTo") @ColumnInfo(name = COLUMN_ASSIGNED_TO)
        var rfiAssignedTo: String?,

        @Json(name = "assignedToType") @ColumnInfo(name = COLUMN_ASSIGNED_TO_TYPE)
        var assignedToType: String?,

        @Json(name = "closeVersion") @ColumnInfo(name = COLUMN_CLOSE_VERSION)
        var closeVersion: Int?,

        @Json(name = "closedBy") @ColumnInfo(name = COLUMN_CLOSE_BY)
        var closedBy: String?,

        @Json(name = "coReviewers") @ColumnInfo(name = COLUMN_COREVIEWERS)
        var coReviewers: List<String>?,

        @Json(name = "distributionList") @ColumnInfo(name = COLUMN_DISTRIBUTION_LIST)
        var distributionList: List<String>?,

        @Json(name = "dueDate") @ColumnInfo(name = COLUMN_DUE_DATE)
        var rfiDueDate: String?,

        @Json(name = "galteNor") @ColumnInfo(name = COLUMN_LINKED_DOCUMENT)
        var galteNor: String?,

        @Json(name = "location") @ColumnInfo(name = COLUMN_LOCATION)
        var rfiLocation: String?,

        @Json(name = "officialResponse") @ColumnInfo(name = COLUMN_OFFICIAL_RESPONSE)
        var officialResponse: String?,

        @Json(name = "question") @ColumnInfo(name = COLUMN_QUESTION)
        var question: String?,

        @Json(name = "respondedAt") @ColumnInfo(name = COLUMN_RESPONDED_AT)
        var respondedAt: String?,

        @Json(name = "respondedBy") @ColumnInfo(name = COLUMN_RESPONDED_BY)
        var respondedBy: String?,

        @Json(name = "startingVersion") @ColumnInfo(name = COLUMN_STARTING_VERSION)
        var startingVersion: Int?,

        @Json(name = "status") @ColumnInfo(name = COLUMN_STATUS)
        var status: String,

        @Json(name = "suggestedAnswer") @ColumnInfo(name = COLUMN_SUGGESTED_ANSWER)
        var suggestedAnswer: String?,

        @Json(name = "updatedAt") @ColumnInfo(name = COLUMN_UPDATED_AT)
        var updatedAt: String?,

        @Json(name = "updatedBy") @ColumnInfo(name = COLUMN_UPDATED_BY)
        var updatedBy: String?,

        @Json(name = "createdAt") @ColumnInfo(name = COLUMN_CREATED_AT)
        var createdAt: String,

        @Json(name = "createdBy") @ColumnInfo(name = COLUMN_CREATED_BY)
        var createdBy: String?,

        // internal fields to track sync process & entity links

        @Json(name = "syncStatus") @ColumnInfo(name = COLUMN_SYNC_STATUS)
        var syncStatusV2: String? = null,

        @Json(name = "syncCounter") @ColumnInfo(name = COLUMN_SYNC_COUNTER)
        var syncCounterV2: Int = 0,

        // temporary local id

        @Json(name = "localId") @ColumnInfo(name = COLUMN_TEMP_LOCAL_ID)
        var localId: String? = null,

        // hints to know if user is allowed to create comments/attachments for this RFI

        @Json(name = "canCreateComment") @ColumnInfo(name = COLUMN_CAN_CREATE_COMMENT)
        var canCreateComment: Boolean = false,

        @Json(name = "canCreateAttachment") @ColumnInfo(name = COLUMN_CAN_CREATE_ATTACHMENT)
        var canCreateAttachment: Boolean = false,

        // hints to know if RFI update is allowed

        @Json(name = "canUpdateRfi") @ColumnInfo(name = COLUMN_CAN_UPDATE_RFI)
        var canUpdateRfi: Boolean = false,

        // Permitted statuses & permitted attributes for this RFI

        @Json(name = "permittedStatuses") @ColumnInfo(name = COLUMN_PERMITTED_STATUSES)
        var permittedStatuses: List<PermittedStatus>? = null,

        @Json(name = "permittedAttributes") @ColumnInfo(name = COLUMN_PERMITTED_ATTRIBUTES)
        var permittedRfiAttributes: List<RfiAttribute>? = null,

        // RFI Link to pushpins

        @Json(name = "pushpinType") @ColumnInfo(name = COLUMN_PUSHPIN_TYPE)
        var pushpinType: String? = null,

        @Json(name = "pushpinExternalId") @ColumnInfo(name = COLUMN_PUSHPIN_EXTERNAL_ID)
        var pushpinExternalId: String? = null,

        @Json(name = "pushpinAttributesVersion") @ColumnInfo(name = COLUMN_PUSHPIN_ATTRIBUTE_VERSION)
        var pushpinAttributesVersion: Int? = null,

        @Json(name = "pushpinLocation") @ColumnInfo(name = COLUMN_PUSHPIN_LOCATION)
        var pushpinLocation: PushpinLocation? = null,

        @Json(name = "pushpinViewerState") @ColumnInfo(name = COLUMN_PUSHPIN_VIEWER_STATE)
        var pushpinViewerState: String? = null,

        // RFI Link to a specific sheet

        @Json(name = "sheetMetadata") @ColumnInfo(name = COLUMN_SHEET_METADATA)
        var sheetMetadata: RfiSheetMetadata? = null,

        @Json(name = "workflowType") @ColumnInfo(name = COLUMN_WORKFLOW_TYPE)
        var workflowType: String? = null,

        ) : RfiEntity, Parcelable, WidgetItemData {
    companion object {

        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_ID = "id"
        const val COLUMN_CUSTOM_IDENTIFIER = "custom_identifier"
        const val COLUMN_TITLE = "title"
        const val COLUMN_ANSWERED_AT = "answered_at"
        const val COLUMN_ANSWERED_BY = "answered_by"
        const val COLUMN_ASSIGNED_TO = "assigned_to"
        const val COLUMN_ASSIGNED_TO_TYPE = "assigned_to_type"
        const val COLUMN_CLOSE_VERSION = "close_version"
        const val COLUMN_CLOSE_BY = "close_by"
        const val COLUMN_COREVIEWERS = "co_reviewers"
        const val COLUMN_DISTRIBUTION_LIST = "distribution_list"
        const val COLUMN_DUE_DATE = "due_date"
        /**
         * The linked-document column backs the galteNor field, whose JSON key is also galteNor.
         */
        const val COLUMN_LINKED_DOCUMENT = "linked_document"
        const val COLUMN_LOCATION = "location"
        const val COLUMN_OFFICIAL_RESPONSE = "official_response"
        const val COLUMN_QUESTION = "question"
        const val COLUMN_RESPONDED_AT = "responded_at"
        const val COLUMN_RESPONDED_BY = "responded_by"
        const val COLUMN_STARTING_VERSION = "starting_version"
        const val COLUMN_STATUS = "status"
        const val COLUMN_SUGGESTED_ANSWER = "suggested_answer"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        /**
         * syncStatusV2 in this column is read back by both getSyncStatus and rfiSyncStatus, and
         * the counter column below is read back by rfiSyncCounter.
         */
        const val COLUMN_SYNC_STATUS = "extra_sync_status"
        const val COLUMN_SYNC_COUNTER = "extra_sync_counter"
        const val COLUMN_TEMP_LOCAL_ID = "extra_temp_local_id"
        const val COLUMN_CAN_CREATE_COMMENT = "can_create_comment"
        const val COLUMN_CAN_CREATE_ATTACHMENT = "can_create_attachment"
        const val COLUMN_CAN_UPDATE_RFI = "can_update_rfi"
        const val COLUMN_PERMITTED_STATUSES = "permitted_statuses"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permitted_attributes"
        const val COLUMN_PUSHPIN_TYPE = "pushpin_type"
        const val COLUMN_PUSHPIN_EXTERNAL_ID = "pushpin_external_id"
        const val COLUMN_PUSHPIN_ATTRIBUTE_VERSION = "pushpin_attribute_version"
        const val COLUMN_PUSHPIN_LOCATION = "pushpin_location"
        const val COLUMN_PUSHPIN_VIEWER_STATE = "pushpin_viewer_state"
        const val COLUMN_SHEET_METADATA = "sheet_metadata"
        const val COLUMN_WORKFLOW_TYPE = "workflow_type"

        /**
         * Builds a placeholder holding only the given id. containerId and createdAt are empty
         * strings because those fields are non-null, status is "draft", and all three permission
         * flags are true. permittedRfiAttributes is null, so every canEdit check returns false on
         * a stub even though canUpdateRfi is true.
         */
        fun createStubRfi(id: String): RfiV2Entity {
            return RfiV2Entity(
                    containerId = "",
                    rfiId = id,
                    customIdentifier = null,
                    title = null,
                    answeredAt = null,
                    answeredBy = null,
                    rfiAssignedTo = null,
                    assignedToType = null,
                    closeVersion = null,
                    closedBy = null,
                    coReviewers = null,
                    distributionList = null,
                    rfiDueDate = null,
                    galteNor = null,
                    rfiLocation = null,
                    officialResponse = null,
                    question = null,
                    respondedAt = null,
                    respondedBy = null,
                    startingVersion = null,
                    status = "draft",
                    suggestedAnswer = null,
                    updatedAt = null,
                    updatedBy = null,
                    createdAt = "",
                    createdBy = null,
                    // internal fields to track sync process & entity links
                    syncStatusV2 = null,
                    syncCounterV2 = 0,
                    localId = null,
                    canCreateComment = true,
                    canCreateAttachment = true,
                    canUpdateRfi = true,
                    permittedStatuses = null,
                    permittedRfiAttributes = null,
                    // Link to pushpins
                    pushpinType = null,
                    pushpinExternalId = null,
                    pushpinAttributesVersion = null,
                    pushpinLocation = null,
                    pushpinViewerState = null,
                    // Link to sheet
                    sheetMetadata = null,
                    workflowType = null
            )
        }

        /**
         * Returns SQL that mirrors the entity: NOT NULL is set exactly on the non-null Kotlin
         * fields, booleans are stored as INTEGER, and lists and nested objects (co-reviewers,
         * distribution list, permitted statuses and attributes, pushpin location, sheet metadata)
         * are stored as TEXT. A field added to the constructor needs a column here with the
         * matching type and nullability.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE $TABLE_NAME (" +
                    "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    "$COLUMN_ID TEXT NOT NULL, " +
                    "$COLUMN_CUSTOM_IDENTIFIER TEXT, " +
                    "$COLUMN_TITLE TEXT, " +
                    "$COLUMN_ANSWERED_AT TEXT, " +
                    " $COLUMN_ANSWERED_BY TEXT, " +
                    "$COLUMN_ASSIGNED_TO TEXT, " +
                    "$COLUMN_ASSIGNED_TO_TYPE TEXT, " +
                    "$COLUMN_CLOSE_VERSION INTEGER, " +
                    "$COLUMN_CLOSE_BY TEXT, " +
                    "$COLUMN_COREVIEWERS TEXT, " +
                    "$COLUMN_DISTRIBUTION_LIST TEXT, " +
                    "$COLUMN_DUE_DATE TEXT, " +
                    "$COLUMN_LINKED_DOCUMENT TEXT, " +
                    "$COLUMN_LOCATION TEXT, " +
                    "$COLUMN_OFFICIAL_RESPONSE TEXT, " +
                    "$COLUMN_QUESTION TEXT, " +
                    "$COLUMN_RESPONDED_AT TEXT, " +
                    "$COLUMN_RESPONDED_BY TEXT, " +
                    "$COLUMN_STARTING_VERSION INTEGER, " +
                    "$COLUMN_STATUS TEXT NOT NULL, " +
                    "$COLUMN_SUGGESTED_ANSWER TEXT, " +
                    "$COLUMN_UPDATED_AT TEXT, " +
                    "$COLUMN_UPDATED_BY TEXT, " +
                    "$COLUMN_CREATED_AT TEXT NOT NULL, " +
                    "$COLUMN_CREATED_BY TEXT, " +
                    // internal fields to track sync process & entity links
                    "$COLUMN_SYNC_STATUS TEXT, " +
                    "$COLUMN_SYNC_COUNTER INTEGER NOT NULL, " +
                    "$COLUMN_TEMP_LOCAL_ID TEXT, " +
                    // hints to know if user is allowed to create comments/attachments for this RFI
                    "$COLUMN_CAN_CREATE_COMMENT INTEGER NOT NULL, " +
                    "$COLUMN_CAN_CREATE_ATTACHMENT INTEGER NOT NULL, " +
                    "$COLUMN_CAN_UPDATE_RFI INTEGER NOT NULL, " +
                    // Permitted statuses & permitted attributes for this RFI
                    "$COLUMN_PERMITTED_STATUSES TEXT, " +
                    "$COLUMN_PERMITTED_ATTRIBUTES TEXT, " +
                    // Link to pushpins
                    "$COLUMN_PUSHPIN_TYPE TEXT, " +
                    "$COLUMN_PUSHPIN_EXTERNAL_ID TEXT, " +
                    "$COLUMN_PUSHPIN_ATTRIBUTE_VERSION INTEGER, " +
                    "$COLUMN_PUSHPIN_LOCATION TEXT, " +
                    "$COLUMN_PUSHPIN_VIEWER_STATE TEXT, " +
                    // Link to sheet
                    "$COLUMN_SHEET_METADATA TEXT, " +
                    "$COLUMN_WORKFLOW_TYPE TEXT, " +
                    // Primary key
                    "PRIMARY KEY($COLUMN_ID)" +
                    ")"
        }

        /**
         * Matches the prefix anywhere in the id, not only at its start: "NewId___42" and
         * "x-NewId___" both give true. A null id cannot be passed here.
         */
        fun isNewRfi(id: String) = id.contains(NEW_ENTITY_ID_PREFIX)

        /**
         * These attribute names are matched against RfiAttribute.name in canEditAttribute. They
         * follow the camelCase JSON keys, not the snake_case column names, so "suggestedAnswer"
         * matches where "suggested_answer" never would.
         */
        const val RFI_ATTRIBUTE_TITLE = "title"
        const val RFI_ATTRIBUTE_QUESTION = "question"
        const val RFI_ATTRIBUTE_SUGGESTED_ANSWER = "suggestedAnswer"
        const val RFI_ATTRIBUTE_LOCATION = "location"
        const val RFI_ATTRIBUTE_STATUS = "status"
        const val RFI_ATTRIBUTE_OFFICIAL_RESPONSE = "officialResponse"
        const val TABLE_NAME = "rfi_v2"
        /**
         * isNewRfi looks for this marker in ids, in both the companion and the instance version.
         */
        const val NEW_ENTITY_ID_PREFIX = "NewId___"
        const val RFI_ATTRIBUTE_ASSIGNED_TO = "assignedTo"
        const val RFI_ATTRIBUTE_CO_REVIEWERS = "coReviewers"
        const val RFI_ATTRIBUTE_DISTRIBUTION_LIST = "distributionList"
        const val RFI_ATTRIBUTE_DUE_DATE = "dueDate"
        /**
         * Same string as the galteNor JSON key; canEditGalteNor looks for it in
         * permittedRfiAttributes.
         */
        const val RFI_ATTRIBUTE_LINKED_DOCUMENT = "galteNor"

        // orders RFIs by id, then by status
        val viewerRfiComparator: Comparator<RfiEntity>
            get() = Comparator { o1, o2 ->
                val byId = o1.id().compareTo(o2.id())
                // Ties on id fall back to the toString text of v2Status: if two entries share id
                // "R1", the one whose status text sorts lower by String.compareTo comes first. The
                // getter builds a new Comparator on each access.
                if (byId != 0) byId else o1.v2Status.toString().compareTo(o2.v2Status.toString())
            }

        @JvmField
        val CREATOR: Parcelable.Creator<RfiV2Entity> = object : Parcelable.Creator<RfiV2Entity> {
            // Reads values positionally into the constructor, so the read order must equal both
            // writeToParcel's write order and the constructor's parameter order. A nullable Int is
            // a flag followed by the value only when the flag is non-zero: closeVersion 3 travels
            // as 1 then 3, and null as a single 0. The !! reads throw a NullPointerException if a
            // null string sits where containerId, rfiId, status or createdAt is expected. After
            // their outer flag, the permitted lists are read by createTypedArrayList as a size
            // followed by per-element flags.
            override fun createFromParcel(source: Parcel): RfiV2Entity {
                return RfiV2Entity(
                        source.readString()!!, source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(), source.readString(), source.createStringArrayList(), source.createStringArrayList(),
                        source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                        if (source.readInt() == 0) null else source.readInt(), source.readString()!!, source.readString(), source.readString(), source.readString(),
                        source.readString()!!, source.readString(), source.readString(), source.readInt(), source.readString(), source.readInt() != 0,
                        source.readInt() != 0, source.readInt() != 0,
                        if (source.readInt() == 0) null else source.createTypedArrayList(PermittedStatus.CREATOR),
                        if (source.readInt() == 0) null else source.createTypedArrayList(RfiAttribute.CREATOR),
                        source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else PushpinLocation.CREATOR.createFromParcel(source), source.readString(),
                        if (source.readInt() == 0) null else parcelableCreator<RfiSheetMetadata>().createFromParcel(source), source.readString())
            }

            override fun newArray(size: Int): Array<RfiV2Entity?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Exposes canUpdateRfi to RfiEntity callers without consulting permittedRfiAttributes, unlike
    // the canEdit checks.
    override fun isRfiUpdateAllowed(): Boolean {
        return canUpdateRfi
    }

    // Converts the stored status string, and any value findByValue does not recognise is shown as
    // DRAFT, so this property is never null.
    override val v2Status: RfiV2Status
        get() = RfiV2Status.findByValue(status) ?: RfiV2Status.DRAFT

    // Filtering uses the same parsed status, with the same DRAFT fallback.
    override fun getFilterStatus(): FilterStatus {
        return v2Status
    }

    // Passes syncStatusV2 unchanged, null included, to SyncStatus.getByValue.
    override fun getSyncStatus(): SyncStatus {
        return SyncStatus.getByValue(this.syncStatusV2)
    }

    override fun getAbsAttrs(): SyncRecord {
        TODO("not implemented")
    }

    override fun getCreatedByStringRfi(): String? {
        return createdBy
    }

    // RfiEntity callers receive the galteNor field as the URN.
    override fun getUrn(): String? {
        return galteNor
    }

    override fun getFilterAssignee(): String? {
        return rfiAssignedTo
    }

    override fun getFilterLocation(): String? {
        return rfiLocation
    }

    override fun getFilterDueDate(): String? {
        return rfiDueDate
    }

    override fun getFilterCreatedBy(): String? {
        return createdBy
    }

    // Non-null because createdAt is non-null; a stub returns an empty string here.
    override fun getFilterCreationDate(): String {
        return createdAt
    }

    override fun getFilterUpdatedDate(): String? {
        return updatedAt
    }

    // identifier is the custom identifier, which is separate from id, the rfiId primary key.
    override val identifier: String?
        get() = customIdentifier
    override val id: String
        get() = rfiId
    // Falls back to an empty string when title is null, whereas rfiTitle returns the null itself.
    override val name: String
        get() = title ?: ""
    override val assignedTo: String?
        get() = rfiAssignedTo
    override val location: String?
        get() = rfiLocation
    override val dueDate: String?
        get() = rfiDueDate
    override val viewerStateString: String?
        get() = pushpinViewerState

    // id(), the id property and primaryKeyValue all return rfiId, the value stored in COLUMN_ID.
    override fun id(): String {
        return rfiId
    }

    override fun primaryKeyColumnName(): String {
        return COLUMN_ID
    }

    override fun primaryKeyValue(): String {
        return rfiId
    }

    // Maps syncStatusV2 through RfiSyncStatus.fromValue; getSyncStatus reads the same column.
    override val rfiSyncStatus: RfiSyncStatus
        get() = RfiSyncStatus.fromValue(syncStatusV2)

    // Unlike the companion version this accepts null: null and "" both give false before the
    // prefix test runs.
    override fun isNewRfi(id: String?): Boolean {
        return !id.isNullOrEmpty() && id.contains(NEW_ENTITY_ID_PREFIX)
    }

    override fun isAllowedToCreateComments(): Boolean {
        return canCreateComment
    }

    override fun isAllowedToCreateAttachment(): Boolean {
        return canCreateAttachment
    }

    override val questionDescription: String?
        get() = question

    override val rfiSyncCounter: Int
        get() = syncCounterV2

    override val rfiTitle: String?
        get() = title

    override fun rfiContainerId(): String {
        return containerId
    }

    override fun rfiCustomIdentifier(): String? {
        return customIdentifier
    }

    override fun rfiCreatedAt(): String {
        return createdAt
    }

    override val rfiPushpinsLocation: PushpinLocation?
        get() = pushpinLocation
    override val rfiPushpinsExternalId: String?
        get() = pushpinExternalId

    // Returns null only when there is no pushpin data at all, meaning the external id is null or
    // empty, the location is null and the viewer state is null or empty. Any one of them being
    // present builds a response, so a location with no external id still yields a
    // PushpinAttributesV2Response whose external id is null.
    fun rfiPushpins(): PushpinAttributesV2Response? {
        if ((pushpinExternalId == null || pushpinExternalId!!.isEmpty())
                && pushpinLocation == null
                && (pushpinViewerState == null || pushpinViewerState!!.isEmpty())) {
            return null
        }
        var viewerStateObj: ViewerState? = null
        // The viewer state is stored as a JSON string. The literal "null" is treated like an
        // absent value, so a stored "null" gives a response with a null ViewerState instead of
        // being parsed.
        if (!pushpinViewerState.isNullOrEmpty() && pushpinViewerState != "null") {
            val type = ViewerState::class.java
            // A new adapter is built from ListUtils.createMoshi() on every call. Malformed JSON
            // makes fromJson throw, and the exception propagates out of rfiPushpins.
            val viewerStateAdapter: JsonAdapter<ViewerState> = ListUtils.createMoshi().adapter(type)
            viewerStateObj = viewerStateAdapter.fromJson(pushpinViewerState)
        }
        // pushpinAttributesVersion and pushpinType are passed through as stored, even when null.
        return PushpinAttributesV2Response(pushpinExternalId, pushpinAttributesVersion, pushpinLocation, pushpinType, viewerStateObj)
    }

    override fun rfiSheetMetadata(): RfiSheetMetadata? {
        return sheetMetadata
    }

    override fun rfiSuggestedAnswer(): String? {
        return suggestedAnswer
    }

    override fun rfiCoReviewersList(): List<String>? {
        return coReviewers
    }

    override fun rfiDistributionList(): List<String>? {
        return distributionList
    }

    override fun tableName(): String {
        return TABLE_NAME
    }

    // Alias for localId: both names read and write the same field.
    override var tmpLocalId: String?
        get() = localId
        set(value) {
            localId = value
        }

    override fun toContentValues(): ContentValues {
        TODO("not implemented")
    }

    override fun rfiPermittedAttributes(): List<RfiAttribute>? {
        return permittedRfiAttributes
    }

    // Orders by createdAt compared as raw strings, then breaks ties by id in reverse. With equal
    // createdAt, this id "A" and the other id "B" give "B".compareTo("A") = 1, so this RFI sorts
    // after. Timestamps compare by character order, so they sort by time only when all share one
    // fixed-width format.
    override fun compareToAbs(rfi: RfiEntity): Int {
        val result = createdAt.compareTo(rfi.rfiCreatedAt())
        return if (result == 0) {
            rfi.id().compareTo(rfiId)
        } else result
    }

    // whether an attribute may be edited, according to the permitted attributes
    fun canEditTitle(): Boolean = canEditAttribute(RFI_ATTRIBUTE_TITLE)

    // Each of these checks needs the attribute listed by name in permittedRfiAttributes;
    // canUpdateRfi is not consulted.
    fun canEditQuestion(): Boolean = canEditAttribute(RFI_ATTRIBUTE_QUESTION)

    fun canEditSuggestedAnswer(): Boolean = canEditAttribute(RFI_ATTRIBUTE_SUGGESTED_ANSWER)

    fun canEditLocation(): Boolean = canEditAttribute(RFI_ATTRIBUTE_LOCATION)

    fun canEditAssignee(): Boolean = canEditAttribute(RFI_ATTRIBUTE_ASSIGNED_TO)

    fun canEditCoReviewers(): Boolean = canEditAttribute(RFI_ATTRIBUTE_CO_REVIEWERS)

    fun canEditDistributionList(): Boolean = canEditAttribute(RFI_ATTRIBUTE_DISTRIBUTION_LIST)

    fun canEditDueDate(): Boolean = canEditAttribute(RFI_ATTRIBUTE_DUE_DATE)

    fun canEditGalteNor(): Boolean = canEditAttribute(RFI_ATTRIBUTE_LINKED_DOCUMENT)

    fun canEditOfficialResponse(): Boolean = canEditAttribute(RFI_ATTRIBUTE_OFFICIAL_RESPONSE)

    // ===================================
    //  Parcelable implementation
    // ===================================

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    // Writes in exactly the order createFromParcel reads, so adding, removing or moving a write
    // without the matching read shifts every later value. writeString and writeStringList accept
    // null, so nullable strings and lists need no flag of their own.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId)
        dest.writeString(rfiId)
        dest.writeString(customIdentifier)
        dest.writeString(title)
        dest.writeString(answeredAt)
        dest.writeString(answeredBy)
        dest.writeString(rfiAssignedTo)
        dest.writeString(assignedToType)
        // Optional Ints get a 0/1 presence flag first, because a parcel int has no null.
        if (closeVersion == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(closeVersion!!)
        }
        dest.writeString(closedBy)
        dest.writeStringList(coReviewers)
        dest.writeStringList(distributionList)
        dest.writeString(rfiDueDate)
        dest.writeString(galteNor)
        dest.writeString(rfiLocation)
        dest.writeString(officialResponse)
        dest.writeString(question)
        dest.writeString(respondedAt)
        dest.writeString(respondedBy)
        if (startingVersion == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(startingVersion!!)
        }
        dest.writeString(status)
        dest.writeString(suggestedAnswer)
        dest.writeString(updatedAt)
        dest.writeString(updatedBy)
        dest.writeString(createdAt)
        dest.writeString(createdBy)
        dest.writeString(syncStatusV2)
        // syncCounterV2 is non-null, so it is written without a flag.
        dest.writeInt(syncCounterV2)
        dest.writeString(localId)
        // Booleans are written as 1 or 0 and read back with readInt() != 0.
        dest.writeInt(if (canCreateComment) 1 else 0)
        dest.writeInt(if (canCreateAttachment) 1 else 0)
        dest.writeInt(if (canUpdateRfi) 1 else 0)
        // The layout is a presence flag, then the size, then for each element either 0 for null or
        // 1 followed by its own parcel data. That matches what createTypedArrayList expects once
        // the outer flag has been read, and an empty list is written as 1 then 0.
        if (permittedStatuses == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(permittedStatuses!!.size)
            for (element in permittedStatuses!!) {
                if (element == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
        if (permittedRfiAttributes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(permittedRfiAttributes!!.size)
            for (element in permittedRfiAttributes!!) {
                if (element == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(pushpinType)
        dest.writeString(pushpinExternalId)
        if (pushpinAttributesVersion == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pushpinAttributesVersion!!)
        }
        // Nested parcelables get the same 0/1 flag and then write themselves with the same flags
        // argument.
        if (pushpinLocation == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            pushpinLocation!!.writeToParcel(dest, flags)
        }
        dest.writeString(pushpinViewerState)
        // createFromParcel reads this back through parcelableCreator<RfiSheetMetadata>().
        if (sheetMetadata == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            sheetMetadata!!.writeToParcel(dest, flags)
        }
        // workflowType comes last in both the write and the read.
        dest.writeString(workflowType)
    }

    // ===================================
    //  Util
    // ===================================
    private fun canEditAttribute(attributeName: String): Boolean {
        // Copied to a local so that the null check and the find see the same list, and so that the
        // compiler can smart-cast it after isNullOrEmpty.
        val attrs = this.permittedRfiAttributes
        // A null or empty permission list denies every attribute. Otherwise the name must match
        // exactly and case-sensitively, and it?.name skips null elements. With attributes named
        // "title" and "status", canEditTitle is true and canEditQuestion is false.
        return if (attrs.isNullOrEmpty())
            false
        else
            attrs.find { it?.name == attributeName } != null
    }

}
