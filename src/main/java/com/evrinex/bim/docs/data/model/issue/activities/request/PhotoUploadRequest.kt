/*
 * Wraps the jsonapi version and the upload payload as one body.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class PhotoUploadRequest(@Json(name = "jsonapi") val jsonapi: JsonApi, @Json(name = "data") val data: PhotoUploadRequestData)
