/*
 * Gives the jsonapi version block, set to "1.0" unless overridden.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class JsonApi(@Json(name = "version") val version: String = "1.0")
