/*
 * Carries seven fields read from JSON keys of identical names; every field is nullable, so any key
 * may be absent or null when parsing.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutOssObjectResponse(@Json(name = "bucketKey") val bucketKey: String?,
    @Json(name = "objectId") val objectId: String?,
    @Json(name = "objectKey") val objectKey: String?,
    @Json(name = "sha1") val sha1: String?,
    @Json(name = "size") val size: Long?,
    @Json(name = "contentType") val contentType: String?,
    @Json(name = "location") val location: String?
)
