/*
 * Groups four optional details, where objectId is numeric and externalId is text.
 */
package com.evrinex.bim.docs.data.model.issue.request

data class Details(
        val viewable: Viewable?,
        val position: Position?,
        val objectId: Int?,
        val externalId: String?
)
