/*
 * Holds one attachment's metadata as read from JSON. Every property is nullable, so a missing or
 * null key yields null rather than an error.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    @Json(name = "attachmentType") val attachmentType: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "mimeType") val mimeType: String?,
    @Json(name = "modifiedBy") val modifiedBy: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "permittedActions") val permittedActions: List<String>?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "resourceUrn") val resourceUrn: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "uploadStatus") val uploadStatus: String?,
    @Json(name = "urns") val urns: List<Urn>?
)
