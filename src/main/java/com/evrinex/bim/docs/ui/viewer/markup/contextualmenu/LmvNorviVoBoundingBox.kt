package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu

import com.squareup.moshi.Json

/**
 * Bounding box of the selected markup.
 */
data class LmvNorviVoBoundingBox(
    /** Min point of the bounding box. */
    @Json(name = "min") val min: LmvNorviVoMinMaxPoint,
    /** Max point of the bounding box. */
    @Json(name = "max") val max: LmvNorviVoMinMaxPoint
)
