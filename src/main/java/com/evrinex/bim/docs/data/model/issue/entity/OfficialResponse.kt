/*
 * Holds an issue's official response text, with who responded and when, each nullable.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class OfficialResponse(
        val response: String?,
        val respondedAt: String?,
        val respondedBy: String?
)
