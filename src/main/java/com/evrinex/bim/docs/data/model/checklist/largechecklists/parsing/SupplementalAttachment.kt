/*
 * Holds an attachment record's four nullable String fields, each read from the JSON key of the
 * same name; none has a default value.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplementalAttachment(
    @Json(name = "id") val id: String?,
    @Json(name = "instanceItemId") val instanceItemId: String?,
    @Json(name = "lineageUrn") val lineageUrn: String?,
    @Json(name = "templateItemSupplementalAttachmentId") val templateItemSupplementalAttachmentId: String?
)
