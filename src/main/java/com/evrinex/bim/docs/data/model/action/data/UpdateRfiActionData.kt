/*
 * Pairs an RFI update request with the container and RFI ids it targets and serializes all three
 * to JSON.
 */
package com.evrinex.bim.docs.data.model.action.data

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRfiActionData(
    val rfiData: UpdateRfiV2Request,
    val containerId: String,
    val rfiId: String
) : ActionData {

    /**
     * rfiData is written as a nested object by whatever adapter Moshi supplies for
     * UpdateRfiV2Request.
     */
    override fun toJsonString(): String {
        val moshi = AppUtils.createMoshi()
        return moshi.adapter(UpdateRfiActionData::class.java).toJson(this)
    }
}
