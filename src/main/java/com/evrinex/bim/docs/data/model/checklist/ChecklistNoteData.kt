/*
 * Moshi model for a note carrying one optional content string.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistNoteData(
    @Json(name = "content")
    val content: String?
)
