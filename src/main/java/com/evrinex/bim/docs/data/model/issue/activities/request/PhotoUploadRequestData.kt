/*
 * Outermost upload body, which nests Attributes, Extension and ExtensionData in that order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class PhotoUploadRequestData(
    @Json(name = "attributes") val attributes: Attributes,
    @Json(name = "type") val type: String = "commands"
)
