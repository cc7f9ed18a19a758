package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

/**
 * Holds the logic fields for custom attributes.
 */
data class Metadata(
  @Json(name = "list") val list: ListMetadata?,
  @Json(name = "text") val text: TextMetadata?,
  @Json(name = "numeric") val numeric: NumericMetadata?,
  @Json(name = "date") val date: DateMetadata?
)
