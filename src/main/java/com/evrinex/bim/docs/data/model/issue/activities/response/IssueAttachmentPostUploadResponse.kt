/*
 * Holds an attachment record that Moshi reads, with one constructor property per JSON key given in
 * its @Json annotation. Being a data class, it compares and copies by all nineteen fields.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json
import java.util.ArrayList

/**
 * Only deletedBy and deletedAt are declared nullable. Timestamps and markupMetadata stay raw
 * strings with no parsing. The two permission lists are mutable java.util.ArrayList instances, so
 * equality compares their contents, and changing them later changes that result.
 */
data class IssueAttachmentPostUploadResponse(

    @Json(name = "id") val id: String,
    @Json(name = "issueId") val issueId: String,
    @Json(name = "name") val name: String,
    @Json(name = "urn") val urn: String,
    @Json(name = "createdBy") val createdBy: String,
    @Json(name = "updatedBy") val updatedBy: String,
    @Json(name = "deletedBy") val deletedBy: String?,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "deletedAt") val deletedAt: String?,
    @Json(name = "markupMetadata") val markupMetadata: String,
    @Json(name = "attachmentType") val attachmentType: String,
    @Json(name = "status") val status: String,
    @Json(name = "clientCreatedAt") val clientCreatedAt: String,
    @Json(name = "clientUpdatedAt") val clientUpdatedAt: String,
    @Json(name = "urnType") val urnType: String,
    @Json(name = "wipUrn") val wipUrn: String,
    @Json(name = "permittedActions") val permittedActions: ArrayList<String>,
    @Json(name = "permittedAttributes") val permittedAttributes: ArrayList<String>
)
