package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu

import com.squareup.moshi.Json

/**
 * A min or max point of the markup bounding box.
 * @see LmvNorviVoBoundingBox
 */
data class LmvNorviVoMinMaxPoint(
    /** The x value of a point */
    @Json(name = "x") val x: Double,
    /** The y value of a point */
    @Json(name = "y") val y: Double
)
