/*
 * Wraps a single required uploadKey, serialized under the JSON key uploadKey.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedOssUploadComplete(@Json(name = "uploadKey") val uploadKey: String)
