/*
 * A Gson model of one issue activity; activityObject maps to the JSON key "object".
 */
package com.evrinex.bim.docs.data.model.issue.entity

import com.google.gson.annotations.SerializedName

data class Activity(
    val verb: String?,
    val published: String?,
    val actor: Actor?,
    @field:SerializedName("object")
    val activityObject: ActivityObject?
)
