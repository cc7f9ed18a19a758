/*
 * Holds one optional id, read from and written to the JSON key id.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovedInstances(
    @Json(name = "id") val id: String?
) {}
