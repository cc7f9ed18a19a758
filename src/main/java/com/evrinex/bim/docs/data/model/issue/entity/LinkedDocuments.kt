/*
 * Holds one linked-document entry of an issue, with every field nullable; type defaults to
 * "TwoDVectorPushpin" and the created and closed fields default to null.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class LinkedDocuments(
        val createdAtVersion: Int?,
        val type: String? = "TwoDVectorPushpin",
        val details: Details?,
        val urn: String?,
        val createdBy: String? = null,
        val createdAt: String? = null,
        val closedBy: String? = null,
        val closedAt: String? = null,
        val closedAtVersion: Int? = null
)
