/*
 * Moshi model for self and related link strings, either of which may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Links (
    @Json(name = "self") val self: String?,
    @Json(name = "related") val related: String?
)
