/*
 * Moshi model grouping RFI permissions: nested update and create rules that default to null, plus
 * nullable comment and attachment flags.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class PermittedActions(
        @Json(name = "updateRfi")
        val updateRfi: UpdateRfi? = null,
        @Json(name = "createRfi")
        val createRfi: CreateRfi? = null,
        @Json(name = "createComment")
        val createComment: Boolean?,
        @Json(name = "createAttachment")
        val createAttachment: Boolean?
)
