/*
 * Carries the fields of a create request; only title, status and issueSubtypeId are non-null, and
 * links defaults to a new empty list.
 */
package com.evrinex.bim.docs.data.model.issue.request

/**
 * links is the only var, so it alone can be reassigned after construction.
 */
data class CreateBribeRiaRequestV2(
        val title: String,
        val status: String,
        val issueSubtypeId: String,
        val linkedDocuments: List<LinkedDocuments>?,
        val description: String?,
        val snapshotUrn: String?,
        val assignedTo: String?,
        val assignedToType: String?,
        val dueDate: String?,
        val locationId: String?,
        val locationDetails: String?,
        val ownerId: String?,
        val rootCauseId: String?,
        val clientCreatedAt: String?,
        val customAttributes: List<CustomAttribute>?,
        var links: List<Link> = mutableListOf<Link>()
)
