/*
 * Holds the fields for one daily log attachment as ActionData: ids for the container, daily log,
 * item and local record, a file path, the local DailyLogAttachmentEntity and an optional
 * capturedAt string. toJsonString serializes all of them through a Moshi instance from
 * AppUtils.createMoshi.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncDailyLogAttachmentsActionData(
    val containerId: String,
    val filePath: String,
    val localId: String,
    val localAttachment: DailyLogAttachmentEntity,
    val dailyLogId: String,
    val itemId: String,
    val capturedAt: String?
) : ActionData {
    override fun toJsonString(): String {
        return AppUtils.createMoshi().adapter(SyncDailyLogAttachmentsActionData::class.java)
            .toJson(this)
    }
}
