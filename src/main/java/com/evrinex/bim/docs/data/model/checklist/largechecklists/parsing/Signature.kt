/*
 * Holds one signature entry decoded from JSON by Moshi, with each property bound to the member of
 * the same name.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and urn are non-null and have no default, so Moshi throws JsonDataException when either is
 * missing or null. isRequired and isSigned become false only when absent, and an explicit JSON
 * null stays null. Other nullable members that are absent decode as null.
 */
@JsonClass(generateAdapter = true)
data class Signature(
  @Json(name = "id") val id: String,
  @Json(name = "isRequired") val isRequired: Boolean? = false,
  @Json(name = "definedAt") val definedAt: String?,
  @Json(name = "urn") val urn: String,
  @Json(name = "index") val index: Int?,
  @Json(name = "requiredBy") val requiredBy: String?,
  @Json(name = "isSigned") val isSigned: Boolean? = false,
  @Json(name = "instanceId") val instanceId: Int?,
  @Json(name = "updatedAt") val updatedAt: String?,
  @Json(name = "createdAt") val createdAt: String?,
  @Json(name = "requiredName") val requiredName: String?,
  @Json(name = "requiredCompany") val requiredCompany: String?,
  @Json(name = "signedName") val signedName: String?,
  @Json(name = "signedCompany") val signedCompany: String?,
  @Json(name = "submittedBy") val submittedBy: String?,
  @Json(name = "signedAt") val signedAt: String?,
  @Json(name = "deletedAt") val deletedAt: String?,
  @Json(name = "content") val content: String?,
  @Json(name = "type") val type: String?,
  @Json(name = "instanceRevision") val instanceRevision: String?,
  @Json(name = "permittedActions") val permittedActions: List<String>?
)
