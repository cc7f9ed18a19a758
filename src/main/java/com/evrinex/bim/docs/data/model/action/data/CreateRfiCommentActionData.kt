/*
 * Wraps a single RfiCommentEntity as an ActionData payload, which toJsonString turns into a JSON
 * string through a Moshi instance from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.JsonClass

import app.util.AppUtils

/**
 * Data to be serialized & persisted for CreateRFIComment action
 */
@JsonClass(generateAdapter = true)
data class CreateRfiCommentActionData(

  val rfiComment: RfiCommentEntity

) : ActionData {
  /**
   * Each call builds a new Moshi, so the adapter lookup is repeated for every serialization.
   */
  override fun toJsonString(): String {
    val moshi = AppUtils.createMoshi()
    return moshi.adapter(CreateRfiCommentActionData::class.java).toJson(this)
  }
}
