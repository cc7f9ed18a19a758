/*
 * Holds one selranex item in a single class that serves as a Room table row, a Moshi JSON model, a
 * widget item and a filter source. The companion constants supply every column name, JSON key and
 * piece of the hand-written table SQL, so a decoded JSON object can be stored as a row without any
 * field renaming. The filter overrides read straight from the properties. The status filter goes
 * through status(), which maps the stored status id to an enum constant by scanning.
 * createTableQuery restates in raw SQL the schema that the @Entity and @ColumnInfo annotations
 * declare, so any change to a property must be made in both places.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.util.DateFormats
import com.evrinex.bim.docs.data.model.filter.Filterable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.Logger
import app.widget.WidgetItemData

/**
 * The key is id alone, so containerId plays no part in telling rows apart. Two items with the same
 * id in different containers would map to the same row.
 */
@Entity(
    tableName = SelranexEntity.TABLE_NAME,
    primaryKeys = [SelranexEntity.COLUMN_ID]
)
@JsonClass(generateAdapter = true)
data class SelranexEntity(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    @Json(name = COLUMN_CONTAINER_ID)
    val containerId: String?,

    @ColumnInfo(name = COLUMN_UPDATED_BY)
    @Json(name = COLUMN_UPDATED_BY)
    val updatedBy: String,

    @ColumnInfo(name = COLUMN_SUBSECTION)
    @Json(name = COLUMN_SUBSECTION)
    val subsection: String?,

    @ColumnInfo(name = COLUMN_IDENTIFIER)
    @Json(name = COLUMN_IDENTIFIER)
    val identifier: Int,

    @ColumnInfo(name = COLUMN_DUE_DATE)
    @Json(name = COLUMN_DUE_DATE)
    val dueDate: String?,

    @ColumnInfo(name = COLUMN_RESPONDED_BY)
    @Json(name = COLUMN_RESPONDED_BY)
    val respondedBy: String?,

    @ColumnInfo(name = COLUMN_REQUIRED_ON_JOB_DATE)
    @Json(name = COLUMN_REQUIRED_ON_JOB_DATE)
    val requiredOnJobDate: String?,

    @ColumnInfo(name = COLUMN_RESPONSE_ID)
    @Json(name = COLUMN_RESPONSE_ID)
    val responseId: Int?,

    @ColumnInfo(name = COLUMN_RESPONSE_COMMENT)
    @Json(name = COLUMN_RESPONSE_COMMENT)
    val responseComment: String?,

    @ColumnInfo(name = COLUMN_OPENED_AT)
    @Json(name = COLUMN_OPENED_AT)
    val openedAt: String?,

    @ColumnInfo(name = COLUMN_ASSIGNED_TO_FIELD)
    @Json(name = COLUMN_ASSIGNED_TO_FIELD)
    val assignedToField: String?,

    @ColumnInfo(name = COLUMN_OPENED_BY)
    @Json(name = COLUMN_OPENED_BY)
    val openedBy: String?,

    @ColumnInfo(name = COLUMN_DESCRIPTION)
    @Json(name = COLUMN_DESCRIPTION)
    val description: String?,

    @ColumnInfo(name = COLUMN_RESPONDED_AT)
    @Json(name = COLUMN_RESPONDED_AT)
    val respondedAt: String?,

    @ColumnInfo(name = COLUMN_CREATED_BY)
    @Json(name = COLUMN_CREATED_BY)
    val createdBy: String,

    @ColumnInfo(name = COLUMN_REVISION)
    @Json(name = COLUMN_REVISION)
    val revision: Int,

    @ColumnInfo(name = COLUMN_ASSIGNED_TO)
    @Json(name = COLUMN_ASSIGNED_TO)
    val assignedTo: String?,

    @ColumnInfo(name = COLUMN_MANAGER)
    @Json(name = COLUMN_MANAGER)
    val manager: String?,

    @ColumnInfo(name = COLUMN_REVIEWER)
    @Json(name = COLUMN_REVIEWER)
    val reviewer: String?,

    @ColumnInfo(name = COLUMN_SUBCONTRACTOR)
    @Json(name = COLUMN_SUBCONTRACTOR)
    val subcontractor: String?,

    @ColumnInfo(name = COLUMN_CC_LIST)
    @Json(name = COLUMN_CC_LIST)
    val cc: List<String>?,

    @ColumnInfo(name = COLUMN_CONSULTANTS_LIST)
    @Json(name = COLUMN_CONSULTANTS_LIST)
    val consultants: List<String>?,

    @ColumnInfo(name = COLUMN_STATUS_ID)
    @Json(name = COLUMN_STATUS_ID)
    val statusId: Int?,

    @ColumnInfo(name = COLUMN_TITLE)
    @Json(name = COLUMN_TITLE)
    val title: String,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Json(name = COLUMN_CREATED_AT)
    val createdAt: String,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Json(name = COLUMN_UPDATED_AT)
    val updatedAt: String,

    @ColumnInfo(name = COLUMN_WORKFLOW_ID)
    @Json(name = COLUMN_WORKFLOW_ID)
    val workflowId: String?,

    @ColumnInfo(name = COLUMN_STATE_ID)
    @Json(name = COLUMN_STATE_ID)
    val stateId: String?,

    @ColumnInfo(name = COLUMN_TYPE_ID)
    @Json(name = COLUMN_TYPE_ID)
    val typeId: Int,

    @ColumnInfo(name = COLUMN_PACKAGE_TITLE)
    @Json(name = COLUMN_PACKAGE_TITLE)
    val packageTitle: String?,

    @ColumnInfo(name = COLUMN_PACKAGE_IDENTIFIER)
    @Json(name = COLUMN_PACKAGE_IDENTIFIER)
    val packageIdentifier: String?,

    @ColumnInfo(name = COLUMN_SPEC_IDENTIFIER)
    @Json(name = COLUMN_SPEC_IDENTIFIER)
    val specIdentifier: String?,

    @ColumnInfo(name = COLUMN_PACKAGE_SPEC_IDENTIFIER)
    @Json(name = COLUMN_PACKAGE_SPEC_IDENTIFIER)
    val packageSpecIdentifier: String?,

    @ColumnInfo(name = COLUMN_FOLDER_URN)
    @Json(name = COLUMN_FOLDER_URN)
    val folderUrn: String?,

    @ColumnInfo(name = COLUMN_PRIORITY)
    @Json(name = COLUMN_PRIORITY)
    val priority: String?
) : WidgetItemData, Filterable {

    // Reads assignedTo, not assignedToField, so only the assignedTo value reaches the assignee
    // filter.
    override fun getFilterAssignee(): String? = assignedTo
    // dueDate is passed through DateFormats.toServerDate before filtering rather than compared
    // raw.
    override fun getFilterDueDate(): String? = DateFormats.toServerDate(dueDate)
    // This goes through status(), so every filter read of an unrecognised status id logs a
    // warning. Filters need a status, so an unrecognised one counts as EMPTY.
    override fun getFilterStatus(): SelranexStatus = status() ?: SelranexStatus.EMPTY
    // Location, creator, updated date and creation date always report null, even though createdBy,
    // createdAt and updatedAt are stored, so these four filters never get a value from this type.
    override fun getFilterLocation(): String? = null
    override fun getFilterCreatedBy(): String? = null
    override fun getFilterUpdatedDate(): String? = null
    override fun getFilterCreationDate(): String? = null

    // Linear scan over SelranexState, compared against the string stateId. A null stateId finds
    // no match unless some state's id is null, and then logs and returns null.
    fun state(): SelranexState? {
        // values() builds a fresh array on each call, and the first constant whose id equals
        // stateId wins, so a duplicate id among the constants shadows the later one.
        SelranexState.values().forEach {
            if (it.id == stateId) {
                return it
            }
        }
        // The warning is logged on every unmatched call, not once per item.
        Logger.w("Unsupported Selranex state type for id $stateId, returning null")
        return null
    }

    // Works like state(), but compares the nullable Int statusId against SelranexStatus ids. For
    // example, a statusId of 7 that no constant carries logs a warning and returns null, which
    // getFilterStatus then turns into EMPTY.
    fun status(): SelranexStatus? {
        SelranexStatus.values().forEach {
            if (it.id == statusId) {
                return it
            }
        }
        Logger.w("Unsupported Selranex status type for id $statusId, returning null")
        return null
    }

    // Each constant is used at once as a Room column name, a JSON key and a piece of the SQL in
    // createTableQuery. Renaming one therefore changes the stored schema and the wire format
    // together.
    companion object {
        const val TABLE_NAME = "selranex_item"
        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_SUBSECTION = "subsection"
        const val COLUMN_IDENTIFIER = "identifier"
        const val COLUMN_DUE_DATE = "due_date"
        const val COLUMN_RESPONDED_BY = "responded_by"
        const val COLUMN_REQUIRED_ON_JOB_DATE = "required_on_job_date"
        const val COLUMN_RESPONSE_ID = "response_id"
        const val COLUMN_RESPONSE_COMMENT = "response_comment"
        const val COLUMN_OPENED_AT = "opened_at"
        const val COLUMN_ASSIGNED_TO_FIELD = "assigned_to_field"
        const val COLUMN_OPENED_BY = "opened_by"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_RESPONDED_AT = "responded_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_REVISION = "revision"
        const val COLUMN_ASSIGNED_TO = "assigned_to"
        const val COLUMN_MANAGER = "manager"
        const val COLUMN_REVIEWER = "reviewer"
        const val COLUMN_SUBCONTRACTOR = "subcontractor"
        /**
         * The List<String> properties cc and consultants are declared TEXT in createTableQuery.
         * Room needs a type converter that turns a list into text before it can store either list.
         */
        const val COLUMN_CC_LIST = "cc_list"
        const val COLUMN_CONSULTANTS_LIST = "consultants_list"
        /**
         * statusId and responseId are nullable Ints, so their INTEGER columns carry no NOT NULL.
         */
        const val COLUMN_STATUS_ID = "status_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_WORKFLOW_ID = "workflow_id"
        const val COLUMN_STATE_ID = "state_id"
        /**
         * typeId is a non-null Int, so its column is INTEGER NOT NULL, and a JSON object without a
         * type id fails to decode.
         */
        const val COLUMN_TYPE_ID = "type_id"
        const val COLUMN_PACKAGE_TITLE = "package_title"
        const val COLUMN_PACKAGE_IDENTIFIER = "package_identifier"
        const val COLUMN_SPEC_IDENTIFIER = "spec_identifier"
        const val COLUMN_PACKAGE_SPEC_IDENTIFIER = "package_spec_identifier"
        const val COLUMN_FOLDER_URN = "folder_urn"
        const val COLUMN_PRIORITY = "priority"

        @Suppress("MaxLineLength")
        fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                "$COLUMN_ID TEXT NOT NULL, " +
                "$COLUMN_CONTAINER_ID TEXT, " +
                " $COLUMN_UPDATED_BY TEXT NOT NULL, " +
                "$COLUMN_SUBSECTION TEXT, " +
                "$COLUMN_IDENTIFIER INTEGER NOT NULL, " +
                "$COLUMN_DUE_DATE TEXT, " +
                "$COLUMN_RESPONDED_BY TEXT, " +
                "$COLUMN_REQUIRED_ON_JOB_DATE TEXT, " +
                "$COLUMN_RESPONSE_ID INTEGER, " +
                "$COLUMN_RESPONSE_COMMENT TEXT, " +
                "$COLUMN_OPENED_AT TEXT, " +
                "$COLUMN_ASSIGNED_TO_FIELD TEXT, " +
                "$COLUMN_OPENED_BY TEXT, " +
                "$COLUMN_DESCRIPTION TEXT, " +
                "$COLUMN_RESPONDED_AT TEXT, " +
                "$COLUMN_CREATED_BY TEXT NOT NULL, " +
                "$COLUMN_REVISION INTEGER NOT NULL, " +
                "$COLUMN_ASSIGNED_TO TEXT, " +
                "$COLUMN_MANAGER TEXT, " +
                "$COLUMN_REVIEWER TEXT, " +
                "$COLUMN_SUBCONTRACTOR TEXT, " +
                "$COLUMN_CC_LIST TEXT, " +
                "$COLUMN_CONSULTANTS_LIST TEXT, " +
                "$COLUMN_STATUS_ID INTEGER, " +
                "$COLUMN_TITLE TEXT NOT NULL, " +
                "$COLUMN_CREATED_AT TEXT NOT NULL, " +
                "$COLUMN_UPDATED_AT TEXT NOT NULL, " +
                "$COLUMN_WORKFLOW_ID TEXT, " +
                "$COLUMN_STATE_ID TEXT, " +
                "$COLUMN_TYPE_ID INTEGER NOT NULL, " +
                "$COLUMN_PACKAGE_TITLE TEXT, " +
                "$COLUMN_PACKAGE_IDENTIFIER TEXT, " +
                "$COLUMN_SPEC_IDENTIFIER TEXT, " +
                "$COLUMN_PACKAGE_SPEC_IDENTIFIER TEXT, " +
                "$COLUMN_FOLDER_URN TEXT, " +
                "$COLUMN_PRIORITY TEXT, " +
                "PRIMARY KEY($COLUMN_ID))"
    }
}
