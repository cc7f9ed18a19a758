/*
 * Serializes a new comment as a single nullable "body" field.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class CreateRfiCommentRequest(@Json(name = "body") val body: String?)
