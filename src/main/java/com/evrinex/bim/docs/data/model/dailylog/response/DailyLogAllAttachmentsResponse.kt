/*
 * Holds the list of attachment Data entries read from a JSON object's "data" field.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogAllAttachmentsResponse(
        @Json(name = "data")
        val data: List<DailyLogNoteAttachmentResponse.Data>
)
