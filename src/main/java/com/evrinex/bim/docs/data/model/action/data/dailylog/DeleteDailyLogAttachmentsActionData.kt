/*
 * Pairs a containerId with an attachmentId as ActionData. toJsonString serializes the pair into a
 * JSON object with those two keys, using a Moshi instance from AppUtils.createMoshi.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class DeleteDailyLogAttachmentsActionData(
        val containerId: String,
        val attachmentId: String)
    : ActionData {

    override fun toJsonString(): String {
        return AppUtils.createMoshi().adapter(DeleteDailyLogAttachmentsActionData::class.java)
                .toJson(this)
    }
}
