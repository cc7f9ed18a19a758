/*
 * Holds one possible answer with conformanceType, id, index and value. All four are nullable and
 * have no defaults, so any key missing from the JSON yields null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PossibleAnswer(@Json(name = "conformanceType") val conformanceType: Int?,
                          @Json(name = "id") val id: String?,
                          @Json(name = "index") val index: Int?,
                          @Json(name = "value") val value: String?)
