/*
 * Holds one item of a template section as read from JSON, with its identifiers, ordering numbers,
 * permissions, response type, instructions and attachments, each of which may be absent.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.Instruction
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ResponseType
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SupplementalAttachment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key that is missing or null in the input leaves that property
 * null instead of failing the parse. The property instanceSectionId is bound to the JSON key
 * templateSectionId.
 */
@JsonClass(generateAdapter = true)
data class TemplateSectionItem(
    @Json(name = "id")
    val id: String?,
    @Json(name = "supplementalAttachments")
    val supplementalAttachments: List<SupplementalAttachment>?,
    @Json(name = "index")
    val index: Int?,
    @Json(name = "templateSectionId")
    val instanceSectionId: String?,
    @Json(name = "isRequired")
    val isRequired: Boolean?,
    @Json(name = "itemId")
    val itemId: Int?,
    @Json(name = "itemVersionId")
    val itemVersionId: Int?,
    @Json(name = "number")
    val number: Int?,
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
    @Json(name = "responseType")
    val responseType: ResponseType?,
    @Json(name = "instructions")
    val instructions: List<Instruction>?,
    @Json(name = "title")
    val title: String?
)
