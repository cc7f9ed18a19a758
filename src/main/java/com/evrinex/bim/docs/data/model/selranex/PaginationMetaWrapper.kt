/*
 * Envelope holding one Pagination under the key pagination; hasMorePages just asks that inner
 * object.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationMetaWrapper(
    @Json(name = "pagination")
    val pagination: Pagination,
) {
  fun hasMorePages() = pagination.hasMorePages()
}
