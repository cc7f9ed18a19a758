/*
 * Holds a JSON paging window and reports whether any results remain past it.
 */
package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.Json

/**
 * DataModel class for wrapping pagination data.
 */
data class PaginationV2(

    @Json(name = "limit") val limit: Int,
    @Json(name = "offset") val offset: Int,
    @Json(name = "totalResults") val totalResults: Int
) {
    /**
     * Offset 40, limit 20 and total 60 give false.
     */
    fun hasMorePages(): Boolean = (offset + limit) < totalResults
}
