/*
 * Top-level template response, with both keys nullable, so missing keys give null.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParsedTemplateData(
    @Json(name = "data") val data: List<TemplateData>?,
    @Json(name = "templatesCount") val templatesCount: Int?
)
