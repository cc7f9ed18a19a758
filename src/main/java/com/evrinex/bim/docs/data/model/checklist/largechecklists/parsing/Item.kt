/*
 * Holds an item's JSON id and issueDataId; each is null when missing from input.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
  @Json(name = "id") val id: Int?,
  @Json(name = "issueDataId") val issueDataId: String?
)
