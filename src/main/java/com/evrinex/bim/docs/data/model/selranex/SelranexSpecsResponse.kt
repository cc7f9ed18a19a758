package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response holding selranex specs and their pagination metadata.
 */
@JsonClass(generateAdapter = true)
data class SelranexSpecsResponse(

    @Json(name = "results")
    val specs: Collection<SelranexSpecEntity>,

    @Json(name = "meta")
    val meta: PaginationMetaWrapper,
)
