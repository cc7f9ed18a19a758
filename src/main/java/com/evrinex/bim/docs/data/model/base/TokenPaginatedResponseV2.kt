package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.Json

/**
 * DataModel class for paginated responses that use a token for the next page.
 */
data class TokenPaginatedResponseV2<T>(

    @Json(name = "nextToken") val nextToken: String?,
    @Json(name = "items") val items: List<T>

)
