/*
 * Holds one issue record parsed from JSON, with every property nullable so that a missing or null
 * key leaves the property null instead of failing the parse.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstancesIssue(
    @Json(name = "autoGenerate")
    val autoGenerate: Boolean?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "instanceId")
    val instanceId: String?,
    @Json(name = "issueAssignee")
    val issueAssignee: String?,
    @Json(name = "issueAssigneeType")
    val issueAssigneeType: String?,
    @Json(name = "issueDescription")
    val issueDescription: String?,
    @Json(name = "issueOwner")
    val issueOwner: String?,
    @Json(name = "issueRootCause")
    val issueRootCause: String?,
    @Json(name = "issueSubType")
    val issueSubType: String?,
    @Json(name = "issueTitle")
    val issueTitle: String?,
    @Json(name = "issueType")
    val issueType: String?,
    @Json(name = "items")
    val items: List<Item>?,
    @Json(name = "updatedAt")
    val updatedAt: String?
)
