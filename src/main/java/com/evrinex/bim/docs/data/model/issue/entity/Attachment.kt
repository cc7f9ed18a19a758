/*
 * Attachment fields are all nullable and default to null, so any subset may be given.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Attachment(
    val id: String? = null,
    val displayName: String? = null,
    val attachmentType: String? = null,
    val name: String? = null,
    val urn: String? = null,
    val urn_type: String? = null
)
