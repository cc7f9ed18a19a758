/*
 * Holds a pushpin's attributes as decoded by Moshi from JSON, with every field nullable and
 * viewerState defaulting to null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class PushpinAttributesV2Response(
    @Json(name = "externalId")
    var externalId: String?,
    @Json(name = "attributesVersion")
    var attributesVersion: Int?,
    @Json(name = "location")
    var location: PushpinLocation?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "viewerState")
    var viewerState: ViewerState? = null
)
