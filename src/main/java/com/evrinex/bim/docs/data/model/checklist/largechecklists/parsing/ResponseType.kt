/*
 * Holds an optional id, metadata and name for a response type.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.google.gson.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.AppUtils

@JsonClass(generateAdapter = true)
data class ResponseType(
    @Json(name = "id") val id: Int?,
    @Json(name = "metadata") val metadata: Metadata?,
    @Json(name = "name") val name: String?
) {

  /**
   * The getter recomputes the value on every read: an empty Gson object's text when metadata is
   * null, otherwise Moshi's JSON for metadata.
   */
  var responseMetadata: String = "{}"
    get() {
      return if (metadata == null) {
        JsonObject().toString()
      } else {
        AppUtils.createMoshi().adapter(Metadata::class.java).toJson(metadata).toString()
      }
    }
}
