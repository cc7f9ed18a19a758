/*
 * Carries an optional id and type, read from the JSON keys of the same names, both defaulting to
 * null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedFrom(
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null
)
