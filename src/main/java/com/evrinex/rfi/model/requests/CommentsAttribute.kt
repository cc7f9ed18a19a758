/*
 * Carries a comment body, serialized under the key "body" and allowed to be null.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class CommentsAttribute(
    @Json(name = "body") val body: String?
)
