/*
 * Holds three non-null strings, and each Link carries one as its data.
 */
package com.evrinex.bim.docs.data.model.issue.request

data class Data(
        val urn1: String,
        val urn2: String,
        val urn3: String
)
