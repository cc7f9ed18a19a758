/*
 * Holds the project, container and page size of a submittals-specs sync action and serializes them
 * to JSON.
 */
package com.evrinex.bim.docs.data.model.action.data

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncSubmittalsSpecsActionData(
    val projectId: String,
    val containerId: String,
    val pageSize: Int = 200
) : ActionData {

    /**
     * Asks AppUtils.createMoshi for a Moshi instance on every call and writes this object with its
     * adapter.
     */
    override fun toJsonString(): String {
        val moshi = AppUtils.createMoshi()
        return moshi.adapter(SyncSubmittalsSpecsActionData::class.java).toJson(this)
    }
}
