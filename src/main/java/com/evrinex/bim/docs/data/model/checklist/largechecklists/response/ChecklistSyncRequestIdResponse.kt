/*
 * Holds a sync request-id response: jsonapi, meta, links and a Data object, plus included as a
 * list of strings. Its Jsonapi type comes from the largechecklists package, not from
 * checklist.response as in the instance responses.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.squareup.moshi.Json

data class ChecklistSyncRequestIdResponse(
        @Json(name = "jsonapi") val jsonapi: Jsonapi,
        @Json(name = "meta") val meta: Meta,
        @Json(name = "links") val links: Links,
        @Json(name = "data") val data: Data,
        @Json(name = "included") val included: List<String>
)
