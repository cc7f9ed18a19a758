/*
 * Moshi-mapped page window whose hasMorePages is true while offset plus limit is below count, so
 * 20+20 against 45 gives true.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "count")
    val count: Int,
) {
    fun hasMorePages() = (offset + limit) < count
}
