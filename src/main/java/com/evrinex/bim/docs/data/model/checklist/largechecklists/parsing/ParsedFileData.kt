/*
 * Holds an optional list of Data entries and an optional instancesCount, neither with defaults.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParsedFileData(
    @Json(name = "data") val data: List<Data>?,
    @Json(name = "instancesCount") val instancesCount: Int?
)
