/*
 * Carries only a project ID and serialises itself to JSON through a Moshi instance built on each
 * call.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncSubmittalsMetadataActionData(
    val projectId: String
) : ActionData {
    override fun toJsonString(): String = AppUtils.createMoshi().adapter(SyncSubmittalsMetadataActionData::class
            .java).toJson(this)
}
