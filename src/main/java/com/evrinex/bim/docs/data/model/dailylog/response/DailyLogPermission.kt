/*
 * Holds the permission attributes read from the JSON key "attributes" and turns a list of
 * permitted action strings into a DailyLogPermissionLevel.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogPermission(
        @Json(name = "attributes")
        val attrs: DailyLogsPermissionAttributes) {

    companion object {

        @JvmStatic
        fun toLevel(permissions: List<String>?): DailyLogPermissionLevel {
            // Edit wins when both action strings are present, while null or a list with neither
            // gives None.
            return when {
                permissions == null -> DailyLogPermissionLevel.None
                permissions.contains("canEditDailyLog") -> DailyLogPermissionLevel.Edit
                permissions.contains("canViewDailyLog") -> DailyLogPermissionLevel.Read
                else -> DailyLogPermissionLevel.None
            }
        }
    }
}
