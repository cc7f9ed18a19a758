/*
 * Holds one checklist instance read from JSON by Moshi, with its identity, template link, progress
 * counters, timestamps, permissions and nested objects such as assignees, container, status and
 * meta. Each property's @Json name matches its Kotlin name, so renaming a property keeps the same
 * JSON key while the annotation stays. Dates and timestamps stay raw strings and are not parsed
 * here.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build this class's adapter at compile time,
 * so the build needs that processor. Defaults such as false or 0 apply only when a key is absent;
 * an explicit JSON null still gives null, so every property except id can be null. A missing or
 * null id makes parsing throw, because id is non-null with no default.
 */
@JsonClass(generateAdapter = true)
data class Instance(
    @Json(name = "allowSectionAssignee") val allowSectionAssignee: Boolean? = false,
    @Json(name = "assignees") val assignees: List<Assignee>?,
    @Json(name = "completedItemsCount") val completedItemsCount: Int? = 0,
    @Json(name = "completedOn") val completedOn: String? = null,
    @Json(name = "container") val container: Container?,
    @Json(name = "containerId") val containerId: String?,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "createdBy") val createdBy: String? = null,
    @Json(name = "createdFrom") val createdFrom: CreatedFrom?,
    @Json(name = "deletedAt") val deletedAt: String? = null,
    @Json(name = "id") val id: String,
    @Json(name = "instanceAttachments") val instanceAttachments: List<InstanceAttachments>?,
    @Json(name = "instanceContainerId") val instanceContainerId: Int? = 0,
    @Json(name = "instanceRevision") val instanceRevision: String? = null,
    @Json(name = "instructions") val instructions: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "meta") val meta: Meta?,
    @Json(name = "modifiedBy") val modifiedBy: String? = null,
    @Json(name = "permittedActions") val permittedActions: List<String>?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "progress") val progress: Int? = 0,
    @Json(name = "scheduledDate") val scheduledDate: String? = null,
    @Json(name = "sharedFrom") val sharedFrom: SharedFrom?,
    @Json(name = "signaturesStatus") val signaturesStatus: String? = null,
    @Json(name = "startedOn") val startedOn: String? = null,
    @Json(name = "status") val status: Status?,
    @Json(name = "templateId") val templateId: Int? = 0,
    @Json(name = "templateType") val templateType: TemplateType?,
    @Json(name = "templateVersionId") val templateVersionId: Int? = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "trades") val trades: List<String>?,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "urn") val urn: String? = null,
    @Json(name = "versionNumber") val versionNumber: Int? = 0,
    @Json(name = "isArchived") val isArchived: Boolean? = false
)
