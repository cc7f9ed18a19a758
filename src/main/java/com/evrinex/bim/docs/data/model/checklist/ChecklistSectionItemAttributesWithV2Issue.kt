/*
 * Holds one checklist section item as read from or written to JSON with Moshi: its position,
 * title, instructions, response type, note, answer, attachments, permissions, revision and the V2
 * issue-creation response. Every property is nullable, so the item can be built from partial
 * payloads.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponseV2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSectionItemAttributesWithV2Issue(
    @Json(name = "urn") val urn: String?,
    @Json(name = "index") val index: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "instructions") val instructions: List<SectionItemInstructions>?,
    @Json(name = "isRequired") val isRequired: Boolean?,
    @Json(name = "responseType") val responseType: SectionItemResponseType?,
    @Json(name = "note") val note: ChecklistNoteData?,
    @Json(name = "answer") val answer: JsonElementStringWrapper?,
    @Json(name = "issueCreatedData") val issueCreatedData: ChecklistItemIssueCreateResponseV2?,
    @Json(name = "autoCreatedIssuesIds") val autoCreatedIssuesIds: List<String>?,
    @Json(name = "instanceItemDocAttachments") val instanceItemDocAttachments: List<ChecklistAttachmentAttributes>?,
    @Json(name = "permissionAttributes") val permissionAttributes: List<String>?,
    @Json(name = "permittedActions") val permittedActions: List<String>?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "instanceRevision") val instanceRevision: String?
)
