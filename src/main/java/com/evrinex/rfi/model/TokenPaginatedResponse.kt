/*
 * Moshi-mapped page of a token-based sync response. It holds current and deleted item lists,
 * either of which may be null, the token for the next request, and flags for more data and
 * overwrite.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

data class TokenPaginatedResponse<T>(
  @Json(name = "deleted") val deleted: Deleted<T>,
  @Json(name = "moreData") val moreData: Boolean,
  @Json(name = "nextSyncToken") val nextSyncToken: String,
  @Json(name = "overwrite") val overwrite: Boolean,
  @Json(name = "current") val current: Current<T>
) {

  data class Current<T>(@Json(name = "data") val data: List<T>?)
  data class Deleted<T>(@Json(name = "data") val data: List<T>?)
}
