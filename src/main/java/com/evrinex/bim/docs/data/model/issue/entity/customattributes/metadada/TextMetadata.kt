package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

/**
 * [Metadata] object used to describe logic of a text field.
 */
data class TextMetadata(
  @Json(name = "minLength")
  val minLength: Int,
  @Json(name = "maxLength")
  val maxLength: Int
)
