/*
 * Holds one checklist section as read from JSON by Moshi, keeping its assignees, signatures and
 * numbering settings as nested parsed types and its permissions and status as plain strings.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null key gives null instead of failing the parse;
 * the JSON key sectionSignatures fills signatures, and modifiedBy, typed Any?, accepts whatever
 * JSON shape arrives.
 */
@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "assignees")
    val assignees: List<AssigneeX>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "index")
    val index: Int?,
    @Json(name = "sectionSignatures")
    val signatures: List<SectionSignature>?,
    @Json(name = "instanceId")
    val instanceId: String?,
    @Json(name = "instructions")
    val instructions: String?,
    @Json(name = "itemsNumbering")
    val itemsNumbering: ItemsNumbering?,
    @Json(name = "modifiedBy")
    val modifiedBy: Any?,
    @Json(name = "number")
    val number: Int?,
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
    @Json(name = "sectionNumbering")
    val sectionNumbering: SectionNumbering?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "templateSectionId")
    val templateSectionId: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "urn")
    val urn: String?
)
