/*
 * Carries one comment on an issue as plain data, with timestamps as strings and every field
 * optional.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class BribeRiaCommentV2(
    val id: String?= null,
    val issueId: String?= null,
    val body: String?= null,
    val createdAt: String?= null,
    val syncedAt: String?= null,
    val updatedAt: String?= null,
    val createdBy : String?= null
)
