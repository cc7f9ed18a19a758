/*
 * Holds one list option; ListMetadata finds an option's value by matching its id.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

data class ValueIdMetadata(
  @Json(name = "value")
  val value: String,
  @Json(name = "id")
  val id: String
)
