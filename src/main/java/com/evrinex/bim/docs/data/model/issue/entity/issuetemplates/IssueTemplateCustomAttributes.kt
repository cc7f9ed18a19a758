/*
 * Holds one custom attribute value and the definition id it belongs to, as Moshi parses them.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import com.squareup.moshi.Json

data class IssueTemplateCustomAttributes(
    @Json(name = "value") val value: String?,
    @Json(name = "attributeDefinitionId") val attributeDefinitionId: String?
)
