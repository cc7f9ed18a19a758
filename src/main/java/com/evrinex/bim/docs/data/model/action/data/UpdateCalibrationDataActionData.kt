/*
 * Holds the target project, version URN, guid, unit type and scale factor for a calibration-data
 * update action, all required.
 */
package com.evrinex.bim.docs.data.model.action.data

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCalibrationDataActionData(
    val projectId: String,
    val versionUrn: String,
    val guid: String,
    val unitType: String,
    val scaleFactor: Float
) : ActionData {

    /**
     * Asks AppUtils.createMoshi for a Moshi instance on every call and writes this object with its
     * adapter.
     */
    override fun toJsonString(): String {
        val moshi = AppUtils.createMoshi()
        return moshi.adapter(UpdateCalibrationDataActionData::class.java).toJson(this)
    }
}
