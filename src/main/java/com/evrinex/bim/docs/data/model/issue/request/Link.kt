package com.evrinex.bim.docs.data.model.issue.request

/**
 * Both type and data are required. This is the element type of CreateBribeRiaRequestV2.links.
 */
data class Link(
        val type: String,
        val data: Data
)
