/*
 * Carries a container ID plus paging values (page size 200 and offset 0 by default), and turns
 * itself into JSON through a Moshi instance built on each call.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncSelranexActionData(
    val containerId: String,
    val pageSize: Int = 200,
    val offset: Int = 0
) : ActionData {
    override fun toJsonString(): String = AppUtils.createMoshi().adapter(SyncSelranexActionData::class.java).toJson(this)
}
