/*
 * Holds a type string and a URN string, either of which may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Urn(
    @Json(name = "type")
    val type: String?,
    @Json(name = "urn")
    val urn: String?
)
