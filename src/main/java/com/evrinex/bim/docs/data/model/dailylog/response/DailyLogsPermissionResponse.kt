package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Daily Log Permission response
 */
@JsonClass(generateAdapter = true)
data class DailyLogsPermissionResponse(
        @Json(name = "data")
        val data: DailyLogPermission
)
