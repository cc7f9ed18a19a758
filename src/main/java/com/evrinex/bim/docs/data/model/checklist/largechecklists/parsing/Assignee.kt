/*
 * Moshi model for an assignee: when a key is absent, assigneeId and name default to null and id
 * defaults to 0, while permittedAttributes and type have no defaults.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Assignee(
    @Json(name = "assigneeId") val assigneeId: String? = null,
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "type") val type: TypeY?
)
