/*
 * Pairs a type with a data map; both must be passed, though either may be null.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Link(
    val type: String?,
    val data: Map<Any, String>?
)
