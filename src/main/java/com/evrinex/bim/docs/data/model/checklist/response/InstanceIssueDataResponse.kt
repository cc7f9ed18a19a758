/*
 * Models a paged issue list, with links and page metadata beside the data, and hasMorePages reads
 * the metadata to decide whether to fetch again.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json

data class InstanceIssueDataResponse(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "jsonapi") val jsonapi: Jsonapi,
    @Json(name = "links") val links: Links,
    @Json(name = "meta") val meta: Meta
) {
    /**
     * With offset 0, limit 20 and total 45, 20 < 45 gives true; with offset 40, 60 < 45 gives
     * false; a missing page gives false.
     */
    fun hasMorePages() = meta.page?.let {
        it.offset + it.limit < it.total
    } ?: false

    data class Links(
        @Json(name = "last") val last: String?,
        @Json(name = "next") val next: String?,
        @Json(name = "self") val self: String?
    )

    data class Meta(
        @Json(name = "page") val page: Page?
    ) {
        data class Page(
            @Json(name = "limit") val limit: Int,
            @Json(name = "offset") val offset: Int,
            @Json(name = "total") val total: Int
        )
    }
}
