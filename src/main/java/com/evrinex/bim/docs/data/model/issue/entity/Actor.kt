/*
 * Actor fields are all nullable; only serviceId has no default and must be passed.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Actor(
    val id: String? = null,
    val displayName: String? = null,
    val idType: String? = null,
    val name: String? = null,
    val serviceId: String?
)
