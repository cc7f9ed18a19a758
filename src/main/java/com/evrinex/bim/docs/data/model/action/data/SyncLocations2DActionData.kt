/*
 * Carries the container and paging settings for a 2D location sync action and serializes itself
 * through Moshi, with pageSize 100 and pageNumber 0 when omitted.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncLocations2DActionData constructor(
        val containerId: String,
        val pageSize: Int = 100,
        val pageNumber: Int = 0) :
        ActionData {
    override fun toJsonString(): String {
        val adapter =
                AppUtils.createMoshi().adapter(SyncLocations2DActionData::class.java)
        return adapter.toJson(this)
    }
}
