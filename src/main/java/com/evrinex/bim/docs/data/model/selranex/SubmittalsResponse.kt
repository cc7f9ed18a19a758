/*
 * Holds one page of submittals, with the entities under the JSON key results and the pagination
 * data under meta.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittalsResponse(
    @Json(name = "results")
    val submittals: Collection<SelranexEntity>,

    @Json(name = "meta")
    val meta: PaginationMetaWrapper
)
