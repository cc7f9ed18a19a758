/*
 * Generic Moshi envelope holding one page of results plus its pagination metadata.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

data class PaginatedResponseV2<T>(

    @Json(name = "pagination") val pagination: PaginationV2,

    @Json(name = "results") val results: List<T>
)
