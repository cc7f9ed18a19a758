/*
 * Both fields default to null, so Comment() builds an entry with neither set.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class Comment(
        val id: String? = null,
        val displayName: String? = null
)
