/*
 * Request body naming an attachment and its URN type. The urn may be left out and then defaults to
 * null, and @JvmOverloads adds a two-argument constructor for Java callers.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAttachmentRequestV2 @JvmOverloads constructor(
    @Json(name = "name")
    val name: String,

    @Json(name = "urnType")
    val urnType: String,

    @Json(name = "urn")
    val urn: String? = null
)
