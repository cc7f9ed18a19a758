package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.Json

/**
 * DataModel class for paginated responses holding pagination data and results.
 */
data class PaginatedResponseV2<T>(

    @Json(name = "pagination") val pagination: PaginationV2,
    @Json(name = "results") val results: List<T>

)
