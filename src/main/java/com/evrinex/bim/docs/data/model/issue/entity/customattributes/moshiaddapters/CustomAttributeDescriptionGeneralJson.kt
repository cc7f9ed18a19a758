package com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.squareup.moshi.Json

/**
 * Generalized description for loading from json
 */
data class CustomAttributeDescriptionGeneralJson(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "type") val type: CustomAttributeDataType,
        @Json(name = "value") val value: Any?)
