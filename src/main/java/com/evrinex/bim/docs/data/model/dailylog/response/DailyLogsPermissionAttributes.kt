/*
 * Holds the permitted action strings and an optional role string under their JSON key names.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json

data class DailyLogsPermissionAttributes(
        @Json(name = "permittedActions")
        val permittedActions: List<String>,
        @Json(name = "role")
        val role: String?
)
