/*
 * Lists the files to upload; translate is true unless callers set it.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class ExtensionData(
    @Json(name = "files") val files: List<Files>,
    @Json(name = "translate") val translate: Boolean = true
)
