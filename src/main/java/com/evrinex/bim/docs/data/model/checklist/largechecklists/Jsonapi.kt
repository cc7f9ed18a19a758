/*
 * Moshi model holding a single string read from the version key.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Jsonapi (
    @Json(name = "version") val version: String
)
