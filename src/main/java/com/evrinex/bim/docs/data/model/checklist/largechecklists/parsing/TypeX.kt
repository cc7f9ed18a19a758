package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type of an item instruction. Any key absent from the input gives null.
 */
@JsonClass(generateAdapter = true)
data class TypeX(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?
)
