/*
 * Holds one section signature record read from JSON, with every field nullable. isRequired is the
 * only field with a default, false, which applies when its key is absent and which the adapter
 * tracks with a bit mask.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionSignature(
  @Json(name = "id") val id: String?,
  @Json(name = "isRequired") val isRequired: Boolean? = false,
  @Json(name = "ossUrn") val ossUrn: String?,
  @Json(name = "urn") val urn: String?,
  @Json(name = "uuid") val uuid: String?,
  @Json(name = "index") val index: Int?,
  @Json(name = "signedName") val signedName: String?,
  @Json(name = "signedCompany") val signedCompany: String?,
  @Json(name = "submittedBy") val submittedBy: String?,
  @Json(name = "signedAt") val signedAt: String?,
  @Json(name = "instanceSectionId") val instanceSectionId: Int?
)
