package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

/**
 * Response body for updating calibration data.
 */
data class UpdateCalibrationDataResponse(
    /**
     * Holds the updated units and scale factors.
     */
    @Json(name = "version")
    val version: UpdateCalibrationDataResponseVersion?
)
