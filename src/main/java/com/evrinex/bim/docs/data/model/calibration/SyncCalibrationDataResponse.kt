/*
 * Carries keyed units and scale factors, the latter read from the JSON field "meta".
 */
package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

data class SyncCalibrationDataResponse(

    @Json(name = "units") var units: Map<String, String>?,
    @Json(name = "meta") var scaleFactor: Map<String, Float>?
)
