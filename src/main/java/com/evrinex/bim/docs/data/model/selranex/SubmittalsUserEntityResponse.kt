/*
 * JSON model holding only the nullable roles list, read under the same roles key that the cached
 * user entity uses.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittalsUserEntityResponse(
    @Json(name = SubmittalsUserEntity.COLUMN_ROLES)
    @ColumnInfo(name = SubmittalsUserEntity.COLUMN_ROLES)
    val roles: List<String>?
)
