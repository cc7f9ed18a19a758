/*
 * Holds an attachment's lineage URN and integer version, as parsed from JSON.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json

data class ChecklistAttachment(
    @Json(name = "lineageUrn") val lineageUrn: String,
    @Json(name = "version") val version: Int
)
