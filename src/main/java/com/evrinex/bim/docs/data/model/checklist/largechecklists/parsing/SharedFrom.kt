/*
 * Identifies a source by optional id and type strings, each null when absent.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedFrom(
  @Json(name = "id") val id: String? = null,
  @Json(name = "type") val type: String? = null
)
