/*
 * Holds five optional counts of items, sections, and required, signed and unsigned signatures.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each default of 0 applies only when the value is omitted, so an explicit JSON null still yields
 * null.
 */
@JsonClass(generateAdapter = true)
data class Meta(
  @Json(name = "totalItems") val totalItems: Int? = 0,
  @Json(name = "totalRequiredSignatures") val totalRequiredSignatures: Int? = 0,
  @Json(name = "totalSections") val totalSections: Int? = 0,
  @Json(name = "totalSignedSignatures") val totalSignedSignatures: Int? = 0,
  @Json(name = "totalUnsignedSignatures") val totalUnsignedSignatures: Int? = 0
)
