/*
 * Turns an RFI record decoded by Moshi, with JSON keys bound through @Json, into a flat
 * RfiV2Entity. toRfiV2Entity reads only the data class's own properties, renames some of them and
 * replaces nulls with defaults where needed. It breaks nested objects into separate entity
 * columns: permittedActions becomes flags and lists, pushpinAttributes becomes single pushpin
 * values, and location keeps only its description. The viewer state is the only nested value
 * stored as JSON text.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.requests.Location
import com.squareup.moshi.Json
import app.assignee2.ListUtils

/**
 * id is the only non-null property, and workflowType is the only one with a default value, so it
 * can be left out when the class is built in code.
 */
data class RfiV2Response(
    @Json(name = "id") val id: String,
    @Json(name = "customIdentifier") val customIdentifier: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "assignedTo") val assignedTo: String?,
    @Json(name = "assignedToType") val assignedToType: String?,
    @Json(name = "dueDate") val dueDate: String?,
    @Json(name = "location") val location: Location?,
    @Json(name = "galteNor") val galteNor: String?,
    @Json(name = "galteNorVersion") val galteNorVersion: Int?,
    @Json(name = "closeVersion") val closeVersion: Int?,
    @Json(name = "officialResponse") val officialResponse: String?,
    @Json(name = "respondedAt") val respondedAt: String?,
    @Json(name = "respondedBy") val respondedBy: String?,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedBy") val updatedBy: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "closedBy") val closedBy: String?,
    @Json(name = "containerId") val containerId: String?,
    @Json(name = "suggestedAnswer") val suggestedAnswer: String?,
    @Json(name = "coReviewers") val coReviewers: List<String>?,
    @Json(name = "distributionList") val distributionList: List<String>?,
    @Json(name = "answeredAt") val answeredAt: String?,
    @Json(name = "answeredBy") val answeredBy: String?,
    @Json(name = "permittedActions") val permittedActions: PermittedActions?,
    @Json(name = "pushpinAttributes") val pushpinAttributes: PushpinAttributesV2Response?,
    @Json(name = "sheetMetadata") val sheetMetadata: RfiSheetMetadata?,
    @Json(name = "workflowType") val workflowType: String? = null,
) {
    // Several fields change names here: assignedTo goes to rfiAssignedTo, dueDate to rfiDueDate
    // and galteNorVersion to startingVersion. canUpdateRfi is true whenever an updateRfi object is
    // present, whatever it holds. For example, updateRfi = {permittedStatuses: []} gives
    // canUpdateRfi true and an empty permittedStatuses list. If permittedActions is null, both
    // create flags are false and both lists are null.
    fun toRfiV2Entity(): RfiV2Entity {
        // The result is null when pushpinAttributes or its viewerState is missing. Otherwise the
        // viewer state is written as a JSON string, so the entity holds it as text.
        val viewerState: String? = pushpinAttributes?.viewerState?.let {
            val moshi = ListUtils.createMoshi()
            moshi.adapter(ViewerState::class.java).toJson(it)
        }

        // containerId, status and createdAt fall back to an empty string when absent, so these
        // three entity fields are never null.
        return RfiV2Entity(
            containerId = containerId ?: "",
            rfiId = this.id,
            customIdentifier = this.customIdentifier,
            title = this.title,
            answeredAt = answeredAt,
            answeredBy = answeredBy,
            rfiAssignedTo = assignedTo,
            assignedToType = assignedToType,
            closeVersion = closeVersion,
            closedBy = closedBy,
            coReviewers = coReviewers,
            distributionList = distributionList,
            rfiDueDate = dueDate,
            galteNor = galteNor,
            rfiLocation = location?.description,
            officialResponse = officialResponse,
            question = question,
            respondedAt = respondedAt,
            respondedBy = respondedBy,
            startingVersion = galteNorVersion,
            status = status ?: "",
            suggestedAnswer = suggestedAnswer,
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            createdAt = createdAt ?: "",
            createdBy = createdBy,
            canCreateComment = this.permittedActions?.createComment ?: false,
            canCreateAttachment = this.permittedActions?.createAttachment ?: false,
            canUpdateRfi = this.permittedActions?.updateRfi != null,
            permittedStatuses = permittedActions?.updateRfi?.permittedStatuses,
            permittedRfiAttributes = permittedActions?.updateRfi?.permittedAttributes,
            pushpinType = pushpinAttributes?.type,
            pushpinExternalId = pushpinAttributes?.externalId,
            pushpinAttributesVersion = pushpinAttributes?.attributesVersion,
            pushpinLocation = pushpinAttributes?.location,
            pushpinViewerState = viewerState,
            sheetMetadata = sheetMetadata,
            workflowType = workflowType
        )
    }
}
