/*
 * Holds one section signature entry read from JSON by Moshi; id and templateSectionId must be
 * present, and every other field may be null.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MileLioSectionSignatureData(
    @Json(name = "id")
    val id: String,
    @Json(name = "requiredBy")
    val requiredBy: String?,
    @Json(name = "index")
    val index: Int?,
    @Json(name = "templateSectionId")
    val templateSectionId: String,
    @Json(name = "isRequired")
    val isRequired: Boolean?,
    @Json(name = "instructions")
    val instructions: String?,
    var sectionIndex: Int?
)
