/*
 * Maps an RFI attachment returned by the API into the local entity form. Moshi fills the response,
 * then toRfiAttachmentEntity copies its fields, putting defaults in place of nulls where the
 * entity needs a value.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.Json

data class RfiAttachmentResponse(
        @Json(name = "id")
        val id: String,
        @Json(name = "rfiId")
        val rfiId: String? = null,
        @Json(name = "createdAt")
        val createdAt: String?,
        @Json(name = "updatedAt")
        val updatedAt: String?,
        @Json(name = "createdBy")
        val createdBy: String?,
        @Json(name = "deletedAt")
        val deletedAt: String?,
        @Json(name = "deletedBy")
        val deletedBy: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "urn")
        val urn: String?,
        @Json(name = "urnType")
        val urnType: String?,
        @Json(name = "permittedActions")
        val permittedActions: PermittedActions?
) {
    /**
     * The entity stores the rfiId argument, not the response's own rfiId field, and containerId
     * comes only from the caller. A null name, urn type or createdAt becomes an empty string. A
     * missing permittedActions object, or a missing flag inside it, means the attachment cannot be
     * removed (false).
     */
    fun toRfiAttachmentEntity(containerId: String, rfiId: String): RfiAttachmentEntity {
        return RfiAttachmentEntity(
                attachmentId = id,
                attachmentName = name.orEmpty(),
                attachmentUrn = urn,
                attachmentUrl = url,
                attachmentUrnType = urnType.orEmpty(),
                rfiId = rfiId,
                removeAttachment = permittedActions?.removeAttachment ?: false,
                updatedAt = updatedAt,
                createdAt = createdAt.orEmpty(),
                createdBy = createdBy,
                deletedAt = deletedAt,
                deletedBy = deletedBy,
                containerId = containerId
        )
    }

    data class PermittedActions(
            @Json(name = "removeAttachment")
            val removeAttachment: Boolean?
    )
}
