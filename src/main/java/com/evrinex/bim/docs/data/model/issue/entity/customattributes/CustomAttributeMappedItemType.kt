/*
 * Lists the levels a custom attribute maps to, each with its JSON string and an order from
 * container 1 to subtype 3.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import com.squareup.moshi.Json

enum class CustomAttributeMappedItemType(val mappedItemType: String, val order: Int) {
    @Json(name = "issueSubtype")
    SUBTYPE("issueSubtype", 3),
    @Json(name = "issueType")
    TYPE("issueType", 2),
    @Json(name = "container")
    CONTAINER("container", 1)
}
