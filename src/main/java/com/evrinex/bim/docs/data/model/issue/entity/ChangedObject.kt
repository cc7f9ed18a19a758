/*
 * One property change, with nullable before and after strings that default to null.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class ChangedObject(
    val after: String? = null,
    val before: String? = null,
    val displayName: String? = null,
    val id: String? = null,
    val property: String? = null
)
