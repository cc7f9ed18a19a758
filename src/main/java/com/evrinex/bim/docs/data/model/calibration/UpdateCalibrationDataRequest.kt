package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

/**
 * Request body for updating calibration data.
 *
 * @constructor Maps a guid to a unit type and a scale factor.
 */
data class UpdateCalibrationDataRequest(
    /**
     * Maps a guid to its unit type.
     */
    @Json(name = "units")
    var units: Map<String, String>?,
    /**
     * Maps a guid to its scale factor.
     */
    @Json(name = "scaleFactor")
    var scaleFactor: Map<String, Float>?
) {
    /**
     * Builds a request for a single guid: both maps get one entry under that same key.
     */
    constructor(guid: String, unitType: String, scaleFactor: Float) : this(
        mapOf(guid to unitType), mapOf(guid to scaleFactor)
    )
}
