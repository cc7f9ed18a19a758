/*
 * Pairs an optional id with an optional Activity, and either field may be null.
 */
package com.evrinex.bim.docs.data.model.issue.entity

data class BribeRiaActivityEntityV2 (
        val id: String?,
        val activity: Activity?
)
