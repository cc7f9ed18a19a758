/*
 * Describes the success body of a checklist sync instance call: the same jsonapi, meta and links
 * members as the error form, plus a single Data object.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.response.Jsonapi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceResponse(
        @Json(name = "jsonapi") val jsonapi: Jsonapi,
        @Json(name = "meta") val meta: Meta,
        @Json(name = "links") val links: Links,
        @Json(name = "data") val data: Data
)
