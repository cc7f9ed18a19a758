/*
 * Carries a create-RFI-attachment action: the attachment entity, project id, local id, an optional
 * file path and a raw state string. It serializes itself to JSON through Moshi, and @JsonClass
 * asks for a generated adapter.
 */
package com.evrinex.bim.docs.data.model.action.data

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRfiAttachmentActionData(
        val rfiAttachment: RfiAttachmentEntity,
        val projectId: String,
        val localId: String,
        val filePath: String?,
        val stateRaw: String
) : ActionData {
    override fun toJsonString(): String {
        // A new Moshi instance is built on each call. filePath is the only nullable field.
        val adapter = AppUtils.createMoshi().adapter(CreateRfiAttachmentActionData::class.java)
        return adapter.toJson(this)
    }
}
