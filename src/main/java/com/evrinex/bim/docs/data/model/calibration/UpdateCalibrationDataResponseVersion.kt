package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

/**
 * Same guid-keyed maps as the request; either may be null.
 */
data class UpdateCalibrationDataResponseVersion(
    /**
     * Maps a guid to its unit type.
     */
    @Json(name = "units")
    val units: Map<String, String>?,
    /**
     * Maps a guid to its scale factor.
     */
    @Json(name = "scaleFactor")
    val scaleFactor: Map<String, Float>?
)
