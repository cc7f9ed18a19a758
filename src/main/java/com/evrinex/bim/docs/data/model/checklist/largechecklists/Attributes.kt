/*
 * Moshi model for a resource's attributes; every field is nullable, so each may be null after
 * decoding.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Attributes (
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "userChecksum") val userChecksum: String?,
    @Json(name = "syncType") val syncType: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "files") val files: List<String>?
)
