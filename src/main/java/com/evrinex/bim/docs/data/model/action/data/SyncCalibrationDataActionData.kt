/*
 * Carries projectId, versionUrn and guid for a calibration-data sync action and serializes them to
 * JSON with a newly built Moshi on each call.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass

import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class SyncCalibrationDataActionData(

  val projectId: String,
  val versionUrn: String,
  val guid: String

) : ActionData {

  override fun toJsonString(): String {
    val moshi = AppUtils.createMoshi()

    return moshi.adapter(SyncCalibrationDataActionData::class.java).toJson(this)
  }
}
