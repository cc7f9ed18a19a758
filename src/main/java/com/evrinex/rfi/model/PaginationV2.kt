/*
 * Paging metadata parsed by Moshi.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

data class PaginationV2(

    @Json(name = "limit") val limit: Int,

    @Json(name = "offset") val offset: Int,

    @Json(name = "totalResults") val totalResults: Int
) {
  /**
   * E.g. offset 40, limit 20, total 60 gives 60 < 60, so there are no more pages.
   */
  fun hasMorePages(): Boolean {
    return (offset + limit) < totalResults
  }
}
