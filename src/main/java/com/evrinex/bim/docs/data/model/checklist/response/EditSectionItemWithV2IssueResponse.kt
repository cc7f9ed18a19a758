/*
 * Models a response pairing one ChecklistSectionItemEntityWithV2Issue under "data" with a list of
 * BimFieldError under "errors", and declares both non-null.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntityWithV2Issue
import com.evrinex.bim.docs.data.model.error.BimFieldError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditSectionItemWithV2IssueResponse(
  @Json(name = "data") val data: ChecklistSectionItemEntityWithV2Issue,
  @Json(name = "errors") val errors: List<BimFieldError>
)
