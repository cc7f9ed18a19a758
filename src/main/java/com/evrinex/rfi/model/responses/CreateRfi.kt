/*
 * Moshi model of RFI creation permissions: permitted statuses and attributes, either list possibly
 * null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class CreateRfi(
        @Json(name = "permittedStatuses")
        val permittedStatuses: List<PermittedStatus>?,
        @Json(name = "permittedAttributes")
        val permittedAttributes: List<RfiAttribute>?
)
