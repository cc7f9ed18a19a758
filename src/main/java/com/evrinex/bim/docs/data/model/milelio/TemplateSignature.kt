/*
 * Holds a template signature's version id, an optional required-by value and an index, each mapped
 * by Moshi to a JSON key of the same name.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateSignature(
    @Json(name = "templateVersionId") val templateVersionId:String ,
    @Json(name = "requiredBy") val requiredBy: String? ,
    @Json(name = "index") val index: Int
)
