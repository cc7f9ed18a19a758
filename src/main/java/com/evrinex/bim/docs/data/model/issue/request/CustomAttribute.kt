/*
 * Pairs an attribute definition id with a value, and either may be null.
 */
package com.evrinex.bim.docs.data.model.issue.request

data class CustomAttribute(
        val attributeDefinitionId: String?,
        val value: String?
)
