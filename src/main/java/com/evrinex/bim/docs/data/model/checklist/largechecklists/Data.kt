/*
 * Moshi model for one resource keyed by non-null type and id, whose attributes, links and
 * relationships may each be null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Data (
        @Json(name = "type") val type: String,
        @Json(name = "id") val id: String,
        @Json(name = "attributes") val attributes: Attributes?,
        @Json(name = "links") val links: Links?,
        @Json(name = "relationships") val relationships: Relationships?
)
