/*
 * Wraps location text as a JSON object with one description key.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class Location (
    @Json(name = "description") val description: String?
)
