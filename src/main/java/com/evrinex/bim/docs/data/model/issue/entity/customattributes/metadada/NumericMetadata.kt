package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

/**
 * [Metadata] object used to describe logic of a number field.
 */
data class NumericMetadata(
  @Json(name = "min")
  val min: Int,
  @Json(name = "max")
  val max: Int
)
