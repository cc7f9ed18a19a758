/*
 * Carries one attachment of an issue as plain data, with timestamps kept as strings and a default
 * for every field, so any subset of fields can be supplied.
 */
package com.evrinex.bim.docs.data.model.issue.entity

/**
 * Equality and copy cover all eighteen properties; urnVersion defaults to 0, and status, unlike
 * the other nullable fields, defaults to a non-null value.
 */
data class BribeRiaAttachmentsV2(
    val id:String?=null,
    val issueId:String?=null,
    val name: String?= null,
    val urn: String?= null,
    val createdBy: String?= null,
    val updatedBy: String?= null,
    val createdAt: String?= null,
    val updatedAt: String?= null,
    val deletedAt: String?= null,
    val clientCreatedAt: String?= null,
    val clientUpdatedAt: String?= null,
    val deletedBy: String?= null,
    val markupMetadata: String? = null,
    val attachmentType: String? = null,
    val urnType: String?= null,
    val urnVersion: Int = 0,
    val wipUrn: String? = null,
    val status: String? = ""


)
