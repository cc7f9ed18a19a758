package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Template entity model -- Contains the template Id and its corresponding template version Id
 */
@JsonClass(generateAdapter = true)
data class TemplateEntity(
    @Json(name = "id") val id: String,
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "templateVersionId") val templateVersionId: String
)
