package com.evrinex.bim.docs.data.model.issue.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper object used to hold paginated responses
 */
@JsonClass(generateAdapter = true)
data class PaginatedResponse<T>(
    @Json(name = "pagination")
    val pagination: Pagination,
    @Json(name = "results")
    val results: List<T>
)
