/*
 * Carries a project ID, a container ID and a page size that defaults to 200, and serialises itself
 * to JSON through a Moshi instance built on each call.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncSubmittalsItemAttachmentsActionData(
    val projectId: String,
    val containerId: String,
    val pageSize: Int = 200
) : ActionData {
    override fun toJsonString(): String = AppUtils.createMoshi().adapter(SyncSubmittalsItemAttachmentsActionData::class
            .java).toJson(this)
}
