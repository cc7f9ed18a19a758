package com.evrinex.bim.docs.data.model.checklist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity class for checklist section item
 */
@JsonClass(generateAdapter = true)
data class ChecklistSectionItemEntityWithV2Issue(
    @Json(name = "id") val id: String,
    val containerId: String,
    val checklistId: String?,
    val sectionId: String?,
    val sectionIndex: Int?,
    @Json(name = "attributes") val attributes: ChecklistSectionItemAttributesWithV2Issue,
    @Json(name = "attachmentsUrnList") val attachmentsUrnList: List<String?>?,
    val autoGenerateIssue: Boolean?,
    @Json(name = "templateItemId") val templateItemId: String?,
    val photoSyncStatus: Boolean?,
    val inputErrorCode: String?,
    val noteErrorCode: String?,
    val errorMessages: List<String?>?
)
