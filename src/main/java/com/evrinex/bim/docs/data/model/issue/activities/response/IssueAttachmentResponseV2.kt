/*
 * Holds one issue attachment decoded from a JSON response by Moshi, with no logic of its own.
 * Every property is nullable and has no default, so a key that is absent or null in the JSON
 * becomes null instead of failing the decode.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueAttachmentResponseV2(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "urn")
    val urn: String?,

    @Json(name = "urnType")
    val urnType: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "attachmentType")
    val attachmentType: String?,

    @Json(name = "issueId")
    val issueId: String?,

    @Json(name = "updatedAt")
    val updatedAt: String?,

    @Json(name = "createdAt")
    val createdAt: String?,

    @Json(name = "clientCreatedAt")
    val clientCreatedAt: String?,

    @Json(name = "clientUpdatedAt")
    val clientUpdatedAt: String?,

    @Json(name = "createdBy")
    val createdBy: String?,

    @Json(name = "updatedBy")
    val updatedBy: String?,

    @Json(name = "deletedAt")
    val deletedAt: String?,

    @Json(name = "urnPage")
    val urnPage: String?,

    @Json(name = "markupMetadata")
    val markupMetadata: String?,

    @Json(name = "resourceUrns")
    val resourceUrns: String?,

    @Json(name = "urnVersion")
    val urnVersion: String?,

    @Json(name = "wipUrn")
    val wipUrn: String?,

    @Json(name = "setWipUrnRetries")
    val setWipUrnRetries: String?,

    @Json(name = "deletedBy")
    val deletedBys: String?,

    @Json(name = "sync_version")
    val sync_version: String?,

    @Json(name = "permittedActions")
    val permittedActions: List<String>?,

    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?

)
