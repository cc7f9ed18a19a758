/*
 * Moshi model for instance attributes with non-null updatedAt and syncArchived; selectedIds and
 * included declare defaults of an empty list and true, and selectedIds is reassignable.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class AttributesInstance (
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "syncArchived") val syncArchived: Boolean,
    @Json(name = "selectedIds") var selectedIds: List<String> = ArrayList(),
    @Json(name = "included") val included: Boolean = true,
    @Json(name = "userChecksum") val userChecksum: String?
)
