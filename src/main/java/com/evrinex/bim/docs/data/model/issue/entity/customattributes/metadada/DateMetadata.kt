package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

/**
 * [Metadata] object used to describe logic of a date field.
 */
data class DateMetadata(
  @Json(name = "min")
  val min: String,
  @Json(name = "max")
  val max: String
)
