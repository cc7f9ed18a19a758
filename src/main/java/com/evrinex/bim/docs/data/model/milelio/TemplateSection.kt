/*
 * Holds one checklist template section decoded from JSON with Moshi. Each property is read from
 * the JSON key of the same name. Every property is nullable, so a missing or null key leaves that
 * field null instead of failing the parse.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ItemsNumbering
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SectionNumbering
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time. modifiedBy is typed Any?, so it takes
 * whatever JSON value arrives as a map, list, string, number or boolean. assignees is mutable and
 * can be changed in place; copy() shares that same list.
 */
@JsonClass(generateAdapter = true)
data class TemplateSection(
    @Json(name = "assignees")
    val assignees: MutableList<AssigneeX>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "index")
    val index: Int?,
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
    val urn: String?,
    @Json(name = "templateVersionId")
    val templateVersionId: String?
)
