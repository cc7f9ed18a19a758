/*
 * Carries the RFI entity and container id for a create-RFI action. It serializes itself to JSON
 * through Moshi, and @JsonClass asks for a generated adapter.
 */
package com.evrinex.bim.docs.data.model.action.data

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRfiActionData(
        val rfi: RfiV2Entity,
        val containerId: String
) : ActionData {
    override fun toJsonString(): String {
        // A new Moshi instance is built on each call.
        val adapter = AppUtils.createMoshi().adapter(CreateRfiActionData::class.java)
        return adapter.toJson(this)
    }
}
