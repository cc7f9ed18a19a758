/*
 * Binds five JSON keys to fields; only url is non-null and must be present, and the rest may be
 * missing.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedOssDownloadResponse(@Json(name = "status") val status: String?,
  @Json(name = "url") val url: String,
  @Json(name = "size") val size: Long?,
  @Json(name = "sha1") val sha1: String?,
  @Json(name = "params") val params: Params?
)
