/*
 * Holds the paging counts for one page of results.
 */
package com.evrinex.bim.docs.data.model.issue.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "totalResults")
    val totalResults: Int
) {
    /**
     * With offset 40, limit 20 and total 60, 60 < 60 is false.
     */
    fun hasMorePages() = offset + limit < totalResults
}
