/*
 * Pairs a string id with a list of PossibleAnswer values; both are null when absent.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse(
  @Json(name = "id") val id: String?,
  @Json(name = "possibleAnswers") val possibleAnswers: List<PossibleAnswer>?
)
