/*
 * Holds the bucketKey and urn strings that Moshi reads from JSON keys of the same names.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json

data class CreatePushpinSnapshotResponse(
    @Json(name = "bucketKey") val bucketKey: String,
    @Json(name = "urn") val urn: String
)
