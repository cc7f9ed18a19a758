/*
 * Wraps the JSON container relationship as a required non-null property.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Relationships(
    @Json(name = "container") val container: Container
)
