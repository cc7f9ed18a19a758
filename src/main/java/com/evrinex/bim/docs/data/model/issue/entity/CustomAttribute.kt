package com.evrinex.bim.docs.data.model.issue.entity

/**
 * @property attributeDefinitionId Id for attribute definition
 * @property value value for attribute
 * @property title name for the custom attribute for which the value will be set
 * @property type type of the custom attribute for which the value will be set
 */
data class CustomAttribute(
        val attributeDefinitionId: String?,
        val value: String?,
        val title: String?,
        val type: String?
)
