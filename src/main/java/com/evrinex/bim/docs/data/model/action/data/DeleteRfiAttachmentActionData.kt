package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass

import app.util.AppUtils

/**
 * Data to be serialized & persisted for action to delete an RFI Attachment
 * @param attachmentId id of the attachment to be deleted
 * @param containerId RFI container id
 */
@JsonClass(generateAdapter = true)
data class DeleteRfiAttachmentActionData(

  val attachmentId: String,
  val containerId: String?

) : ActionData {

  /**
   * Persisted keys follow property names. containerId may be null, while attachmentId must be
   * present for the JSON to be read back.
   */
  override fun toJsonString(): String {
    val moshi = AppUtils.createMoshi()
    return moshi.adapter(DeleteRfiAttachmentActionData::class.java).toJson(this)
  }
}
