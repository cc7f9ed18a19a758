/*
 * Describes the error body of a checklist sync instance call as a JSON:API-style object, with an
 * errors array in place of a data member.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Errors
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.response.Jsonapi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four properties are non-null, so the paired adapter rejects any body that omits one of them
 * or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceErrorResponse(
    @Json(name = "jsonapi")
    val jsonapi: Jsonapi,
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "links")
    val links: Links,
    @Json(name = "errors")
    val errors: List<Errors>
)
