/*
 * Holds the required version string read from a response's "jsonapi" object.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json

data class Jsonapi(
    @Json(name = "version") val version: String
)
