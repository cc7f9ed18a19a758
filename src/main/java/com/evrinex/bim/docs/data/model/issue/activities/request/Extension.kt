/*
 * Wraps the upload data, with type and version falling back to fixed strings when callers omit
 * them.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class Extension(
    @Json(name = "data") val data: ExtensionData,
    @Json(name = "type") val type: String = "commands:autodesk.bim360:files.upload",
    @Json(name = "version") val version: String = "1.0.0"
)
