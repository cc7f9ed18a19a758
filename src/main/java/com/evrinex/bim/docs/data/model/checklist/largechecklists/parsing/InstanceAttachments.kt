/*
 * Holds one attachment record tied to an instance, with every field nullable so any key may be
 * absent.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstanceAttachments(
  @Json(name = "id")
  val id: String?,
  @Json(name = "version")
  val version: Int?,
  @Json(name = "instanceId")
  val instanceId: String?,
  @Json(name = "lineageUrn")
  val lineageUrn: String?
)
