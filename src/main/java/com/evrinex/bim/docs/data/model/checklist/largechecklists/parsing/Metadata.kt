/*
 * Holds one optional listResponse, read and written by MetadataJsonAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(@Json(name = "listResponse") val listResponse: ListResponse?)
