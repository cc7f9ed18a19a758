/*
 * Holds one issue record as a fixed set of values, including nested linked documents, links, an
 * official response and custom attributes. Its only behaviour is what a Kotlin data class
 * generates: equals, hashCode, toString, copy and componentN, all over every property.
 */
package com.evrinex.bim.docs.data.model.issue.entity

/**
 * All 36 properties are nullable with no defaults, so every constructor argument must be passed,
 * even as null. Callers must handle null for any field, including the counts and lists.
 */
data class BribeRiaEntityV2(
        val clientCreatedAt: String?,
        val clientUpdatedAt: String?,
        val id: String?,
        val containerId: String?,
        val displayId: Int?,
        val title: String?,
        val description: String?,
        val snapshotUrn: String?,
        val issueTypeId: String?,
        val issueSubtypeId: String?,
        val status: String?,
        val assignedTo: String?,
        val assignedToType: String?,
        val dueDate: String?,
        val locationId: String?,
        val locationDetails: String?,
        val linkedDocuments: List<LinkedDocuments>?,
        val links: List<Link>?,
        val ownerId: String?,
        val rootCauseId: String?,
        val officialResponse: OfficialResponse?,
        val issueTemplateId: String?,
        val permittedStatuses: List<String>?,
        val permittedAttributes: List<String>?,
        val permittedActions: List<String>?,
        val commentCount: Int?,
        val attachmentCount: Int?,
        val openedBy: String?,
        val openedAt: String?,
        val closedBy: String?,
        val closedAt: String?,
        val createdBy: String?,
        val createdAt: String?,
        val updatedBy: String?,
        val updatedAt: String?,
        val customAttributes: List<CustomAttribute>?
)
