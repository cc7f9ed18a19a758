/*
 * Builds the JSON body that registers an attachment by name, URN and URN type.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.squareup.moshi.Json

data class CreateRfiAttachmentRequest(@Json(name = "name") val name: String,
                                      @Json(name = "urn") val urn: String,
                                      @Json(name = "urnType") val urnType: String) {
    companion object {

        /**
         * attachmentUrn is forced non-null with !!, so it must be set on the entity first or this
         * throws NullPointerException.
         */
        fun createRequest(attachment: RfiAttachmentEntity): CreateRfiAttachmentRequest {
            return CreateRfiAttachmentRequest(attachment.attachmentName, attachment.attachmentUrn!!, attachment.attachmentUrnType)
        }
    }
}
