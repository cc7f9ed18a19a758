/*
 * Holds an id and a name read from JSON; each is null when missing from input.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemsNumbering(
  @Json(name = "id") val id: Int?,
  @Json(name = "name") val name: String?
)
