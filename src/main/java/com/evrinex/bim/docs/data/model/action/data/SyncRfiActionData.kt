/*
 * Holds the container, RFI id and two flags for a single-RFI sync action; every property is
 * required, and toJsonString serializes the instance with a Moshi adapter.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncRfiActionData constructor(val containerId: String, val rfiId: String,
                                    val overrideLocalChanges: Boolean, val saveIssue: Boolean) :
    ActionData {
  override fun toJsonString(): String {
    val adapter =
        AppUtils.createMoshi().adapter(SyncRfiActionData::class.java)
    return adapter.toJson(this)
  }
}
