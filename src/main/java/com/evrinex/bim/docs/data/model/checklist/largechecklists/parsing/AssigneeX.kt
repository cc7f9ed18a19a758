/*
 * Moshi model like Assignee with an extra isInherited flag; every field is nullable with no
 * default, so an absent key leaves that field null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssigneeX(
    @Json(name = "assigneeId") val assigneeId: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "isInherited") val isInherited: Boolean?,
    @Json(name = "name") val name: String?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "type") val type: TypeY?
)
