/*
 * Moshi model of the attribute values an issue template fills in. Every field is nullable, so a
 * key missing from the JSON yields null instead of a parse failure.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import com.squareup.moshi.Json

/**
 * Each property maps to the JSON key of the same name. daysTilDueDate is read as an integer, and
 * customAttributes as a list of IssueTemplateCustomAttributes.
 */
data class IssueTemplateAttributes(
        @Json(name = "title")
        val title: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "subtypeId")
        val subtypeId: String?,
        @Json(name = "locationId")
        val locationId: String?,
        @Json(name = "daysTilDueDate")
        val daysTilDueDate: Int?,
        @Json(name = "issueTypeId")
        val issueTypeId: String?,
        @Json(name = "issueSubtypeId")
        val issueSubtypeId: String?,
        @Json(name = "customAttributes")
        val customAttributes: List<IssueTemplateCustomAttributes>?,
        @Json(name = "assigneeId")
        val assigneeId: String?,
        @Json(name = "assignedToType")
        val assignedToType: String?,
        @Json(name = "rootCauseId")
        val rootCauseId: String?,
        @Json(name = "ownerId")
        val ownerId: String?,
        @Json(name = "locationDetails")
        val locationDetails: String?)
