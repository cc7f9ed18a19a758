/*
 * Holds the permitted statuses and attributes read from JSON, and either list may be null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class UpdateRfi(
    @param:Json(name = "permittedStatuses") val permittedStatuses: List<PermittedStatus>?,
    @param:Json(name = "permittedAttributes") val permittedAttributes: List<RfiAttribute>?
)
