/*
 * Holds a status record parsed from JSON; id and urgency default to 0, name to null, and
 * permittedAttributes has no default.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "urgency") val urgency: Int? = 0
)
