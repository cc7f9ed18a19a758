/*
 * Moshi model for content-type, content-disposition and cache-control values, mapping the
 * hyphenated JSON keys to properties that may be null.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Params(
    @Json(name = "content-type") val contentType: String?,
    @Json(name = "content-disposition") val contentDisposition: String?,
    @Json(name = "cache-control") val cacheControl: String?
)
