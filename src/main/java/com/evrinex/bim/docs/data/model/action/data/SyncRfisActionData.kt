/*
 * Holds a project id and a nullable fileUrn for an RFI sync action and serializes itself to JSON
 * through a Moshi adapter.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncRfisActionData(val projectId: String, val fileUrn: String?) : ActionData {
  override fun toJsonString(): String {
    val adapter =
        AppUtils.createMoshi().adapter(SyncRfisActionData::class.java)
    return adapter.toJson(this)
  }
}
